// Stand-in for an obfuscated fragment-transition internal (sets views visibility).
package androidx.fragment.app

import android.view.View

object F_2 { @JvmStatic fun c(visibility: Int, views: ArrayList<View>) { for (v in views) v.visibility = visibility } }
