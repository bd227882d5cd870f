package app.dispatch2

import ads.InstanceFactory

import core.Core

class LazyCoreHolder {
    @JvmField
    val lazyCore: Lazy<Any?> = lazy(InstanceFactory(1))

    @JvmField
    var pendingRunnable: Runnable? = null

    /**
     * The first access creates the instance, and later accesses return that same instance.
     */
    val core: Core
        get() = lazyCore.value as Core
}
