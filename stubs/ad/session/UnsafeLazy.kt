// Stand-in for an ad SDK internal (lazy without locking).
package ad.session

fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
