// Stand-in for an obfuscated Facebook internal (hash helper).
package com.facebook.internal

object D_2 { @JvmStatic fun s(algorithm: String, bytes: ByteArray): String? = java.security.MessageDigest.getInstance(algorithm).digest(bytes).joinToString("") { "%02x".format(it) } }
