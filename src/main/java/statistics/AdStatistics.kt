/*
 * Base class with a static instance that is null until assigned, and a helper that wraps a factory
 * in Kotlin's synchronized lazy.
 */
package statistics

/**
 * The process-wide ad statistics service; Application installs the implementation at start.
 */
abstract class AdStatistics {
    companion object {
        @JvmStatic
        var instance: AdStatistics? = null

        @JvmStatic
        fun <T> lazyFrom(factory: () -> T): Lazy<T> = lazy(factory)
    }
}
