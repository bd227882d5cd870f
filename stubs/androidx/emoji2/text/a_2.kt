// Stand-in for an obfuscated emoji2 internal (default config factory); no font provider here.
package androidx.emoji2.text

import android.content.Context

open class a_2(@JvmField val a: g_2.b_2) { companion object { @JvmStatic fun a(context: Context?): a_2? = null } }
