/*
 * Extension functions that add Rx subscriptions to a BaseViewModel's disposables container.
 */
package app.rx

import app.customize.BaseViewModel
import io.reactivex.rxjava3.disposables.Disposable

/** Ties a subscription to a view model: it is disposed when the view model is cleared. */
fun Disposable.addTo(viewModel: BaseViewModel) {
    viewModel.disposables.add(this)
}

/**
 * The RxJava 2 subscription is wrapped in an RxJava 3 disposable whose action disposes it, so one
 * container holds both kinds.
 */
fun io.reactivex.disposables.Disposable.addTo(viewModel: BaseViewModel) {
    viewModel.disposables.add(Disposable.fromAction(::dispose))
}
