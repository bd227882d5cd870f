// Stand-in for an obfuscated emoji2 internal (the initializer background loader).
package androidx.emoji2.text

import android.content.Context

open class b_2(@JvmField val a: Context?)
