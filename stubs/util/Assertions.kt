// Stand-in for a media internal (assertions).
package util

object Assertions {
    @JvmStatic fun <T> checkNotNull(value: T?): T = value!!
    @JvmStatic fun checkArgument(condition: Boolean) { require(condition) }
    @JvmStatic fun checkState(condition: Boolean) { check(condition) }
}
