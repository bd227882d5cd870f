/*
 * Publishes the trending theme list into TrendingThemeViewModel.trendingThemes; setting value
 * needs the main thread.
 */
package app.customize

import com.pelsarix.drawing.letter.keyboard.data.model.TrendingTheme
import io.reactivex.functions.Consumer

class TrendingListConsumer(private val viewModel: TrendingThemeViewModel) : Consumer<List<TrendingTheme>> {

    override fun accept(themes: List<TrendingTheme>) {
        viewModel.trendingThemes.value = themes
    }
}
