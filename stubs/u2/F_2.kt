// Stand-in for an obfuscated Lottie internal (result listener).
package u2

fun interface F_2 { fun onResult(result: Any?) }
