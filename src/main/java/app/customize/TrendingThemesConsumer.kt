/*
 * Writes trending themes into CollectionViewModel.trendingThemes, on the main thread, from the
 * flag-guarded request in that class's init.
 */
package app.customize

import io.reactivex.functions.Consumer
import com.pelsarix.drawing.letter.keyboard.data.model.TrendingTheme

class TrendingThemesConsumer(private val viewModel: CollectionViewModel) : Consumer<List<TrendingTheme>> {

    override fun accept(themes: List<TrendingTheme>) {
        viewModel.trendingThemes.value = themes
    }
}
