package app.media

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * A flag to indicate whether a new value is waiting to be dispatched.
     * Once the event has been dispatched it will not be delivered again.
     */
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // All observers share one pending flag, so only the first one to run receives each value.
        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        // Forward the value only if it has not been dispatched yet.
        super.observe(owner, Observer { data ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(data)
            }
        })
    }

    override fun setValue(value: T?) {
        // The flag is set before dispatch, because super.setValue notifies active observers right
        // away.
        pending.set(true)
        super.setValue(value)
    }
}

private const val TAG = "SingleLiveEvent"
