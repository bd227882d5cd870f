// Stand-in for an SDK internal (security provider install listener).
package app.security

import android.content.Context
import android.content.Intent
import com.google.android.gms.security.ProviderInstaller

open class ProviderInstallHelper(@JvmField val context: Context) : ProviderInstaller.ProviderInstallListener {
    override fun onProviderInstalled() {}
    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {}
}
