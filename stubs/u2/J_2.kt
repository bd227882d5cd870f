// Stand-in for an obfuscated Lottie internal (task with its result and listeners).
package u2

open class J_2 {
    class Result(@JvmField val a: Any?, @JvmField val b: Throwable?)
    @JvmField var d: Result? = null
    @JvmField val a = LinkedHashSet<F_2>()
    @JvmField val b = LinkedHashSet<F_2>()
}
