package app.customize

import androidx.lifecycle.W_2

open class BaseViewModel : W_2() {
    val disposables = v9.b_2()

    // Disposes every tracked subscription while leaving the container usable
    public final override fun d() {
        // c is re-read under the lock so two concurrent callers cannot both detach b. Disposal
        // then runs outside the lock.
        if (!disposables.c) {
            val resources = synchronized(disposables) {
                if (disposables.c) {
                    return
                }
                val current = disposables.b
                disposables.b = null
                current
            }
            v9.b_2.d(resources)
        }
    }
}
