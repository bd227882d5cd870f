// Stand-in for an ad SDK internal (names of enum codes).
package common

object EnumNames {
    @JvmStatic fun openRtbConnectionTypeName(code: Int): String = code.toString()
}
