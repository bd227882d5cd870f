/*
 * Keeps a remote-config instance fetched on first access and a one-shot runnable that completion
 * callbacks run and clear.
 */
package app.dispatch2

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class LazyCoreHolder {
    @JvmField
    val lazyCore: Lazy<Any?> = lazy { FirebaseRemoteConfig.getInstance() }

    @JvmField
    var pendingRunnable: Runnable? = null

    val core: FirebaseRemoteConfig
        get() = lazyCore.value as FirebaseRemoteConfig
}
