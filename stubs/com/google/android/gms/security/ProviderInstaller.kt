// Stand-in for Play services ProviderInstaller: the platform provider is current, so install reports success.
package com.google.android.gms.security

import android.content.Context
import android.content.Intent

object ProviderInstaller {
    interface ProviderInstallListener { fun onProviderInstalled(); fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) }
    /**
     * Always succeeds; the failure callback is never called here.
     */
    @JvmStatic fun installIfNeededAsync(context: Context, listener: ProviderInstallListener) { listener.onProviderInstalled() }
}
