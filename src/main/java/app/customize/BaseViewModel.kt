package app.customize

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {
    val disposables = CompositeDisposable()

    // Disposes every tracked subscription while leaving the container usable
    public final override fun onCleared() {
        disposables.clear()
    }
}
