/*
 * Routes one callback, usable both as a plain function and as a LiveData Observer, to a handler
 * chosen by the integer key fixed at construction. Keys 0 to 2 pass the stored item to a view
 * holder's click callback. Any other key loads keyboard previews in the background and hands them
 * to a filter along with the view model.
 */
package app.adapter

import app.customize.CategoryLanguageViewModel
import app.customize.CategoryPreviewFilter
import app.customize.PreviewErrorLogger
import app.keyboard.config.ConfigLoader
import app.rx.addTo
import androidx.lifecycle.Observer
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.KeyboardPreview
import com.pelsarix.drawing.letter.keyboard.data.model.Language
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

// Shared callback; key selects which holder or view model handles the value
class ClickAction(
    private val key: Int,
    private val bindingContainer: Any?,
    private val extraData: Any?
) : (Any?) -> Unit, Observer<Any?> {

    /**
     * As an Observer it takes the same path as a direct call, so the emitted value arrives as v.
     */
    override fun onChanged(value: Any?) = invoke(value)

    override fun invoke(v: Any?) {
        // For keys 0 to 2 the argument v is ignored, and the item comes from extraData as stored
        // at bind time.
        when (key) {
            0 -> {
                // The bare cast throws ClassCastException if the key and the container type
                // disagree, and it smart-casts the val for the lines below.
                bindingContainer as LanguageCoverAdapter.LanguageCoverViewHolder
                extraData as CategoryLanguage
                bindingContainer.onCategoryClick.invoke(extraData)
            }

            1 -> {
                bindingContainer as CustomizeItemAdapter.CustomizeItemViewHolder
                extraData as CustomizeItem
                bindingContainer.clickListener?.invoke(extraData)
            }

            2 -> {
                bindingContainer as LanguageAdapter.LanguageViewHolder
                extraData as Language
                bindingContainer.onClick?.invoke(extraData)
            }

            else -> {
                bindingContainer as CategoryLanguageViewModel
                extraData as CategoryLanguage
                // Only this branch uses v, so a caller with any other key must pass a Language.
                v as Language

                // subscribeOn applies wherever it sits in the chain, so the callable runs on the
                // io scheduler while the result and any error come back on the main thread. The
                // subscription is registered with the view model through addTo.
                @Suppress("UNCHECKED_CAST")
                Single.fromCallable(ConfigLoader(3) as Callable<List<KeyboardPreview>>)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(CategoryPreviewFilter(bindingContainer, extraData, v), PreviewErrorLogger)
                    .addTo(bindingContainer)
            }
        }
    }
}
