/*
 * Wraps the trending theme loader in a deferred RxJava Single.
 */
package app.content

import com.pelsarix.drawing.letter.keyboard.data.model.TrendingTheme
import io.reactivex.Single

/** Trending themes of home v2 and the result screen (Remote Config `trending`). */
class ThemeRepository {
    /**
     * fromCallable runs the loader only on subscribe, once for each subscriber. An exception it
     * throws reaches onError.
     */
    @Suppress("UNCHECKED_CAST")
    fun getTrendingThemes(): Single<List<TrendingTheme>> =
        Single.fromCallable(ThemeListLoader(3) as java.util.concurrent.Callable<List<TrendingTheme>>)
}

/** The trending-theme source of the trending category screen. */
class ThemeSource(val repository: ThemeRepository)
