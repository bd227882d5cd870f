/*
 * Copies the language count, possibly null, into LanguageViewModel.count.
 */
package app.customize

import io.reactivex.functions.Consumer

class LanguageCountConsumer(private val viewModel: LanguageViewModel) : Consumer<Int> {

    override fun accept(count: Int?) {
        viewModel.count.value = count
    }
}
