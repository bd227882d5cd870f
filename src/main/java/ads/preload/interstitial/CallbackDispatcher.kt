/*
 * Runs one of several small callbacks chosen by an integer kind, casting the captured payload and
 * extra to the types that branch expects. Kind 0 passes a consent form error to a listener once.
 * Kinds 1 to 4 pass the item bound to a view holder to that holder's click listener and ignore the
 * clicked View. Kind 5 loads a customize item list into a fragment's adapter and selects its first
 * item once. Any other kind hands the value to an observer only while a SingleLiveEvent is
 * pending. The creator must pair each kind with matching payload and extra types, or the casts
 * throw ClassCastException.
 */
package ads.preload.interstitial

import android.view.View
import androidx.lifecycle.Observer
import app.adapter.ColorAdapter
import app.adapter.CustomizeItemAdapter
import app.adapter.KeyboardPreviewAdapter
import app.adapter.LanguageDescriptionAdapter
import adapter.TrendingAdapter
import app.media.SingleLiveEvent
import app.ui2.WrapperCustomizeFragment
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.ColorBackgroundAndText
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.KeyboardPreview
import com.pelsarix.drawing.letter.keyboard.data.model.TrendingTheme
import com.google.android.ump.FormError
import app.consent.ConsentResultListener
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicBoolean

class CallbackDispatcher(private val kind: Int, private val payload: Any, private val extra: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val isConsentErrorCalled = payload as AtomicBoolean
                val resultCallback = extra as ConsentResultListener
                val error = value as FormError
                // getAndSet(false) returns the old value and clears the flag, so only the first
                // error after the flag was set reaches the listener. Later errors see false and
                // are dropped.
                if (isConsentErrorCalled.getAndSet(false)) {
                    resultCallback.onConsentError(error)
                }
                return
            }
            1 -> {
                val holder = payload as LanguageDescriptionAdapter.LanguageDescriptionViewHolder
                val language = extra as CategoryLanguage
                val view = value as View
                // The listener is nullable, so a click on a holder with no listener does nothing.
                val listener = holder.onCategoryClick
                if (listener != null) {
                    listener.invoke(language)
                }
                return
            }
            2 -> {
                val holder = payload as ColorAdapter.ColorViewHolder
                val text = extra as ColorBackgroundAndText
                val view = value as View
                val listener = holder.clickListener
                if (listener != null) {
                    listener.invoke(text)
                }
                return
            }
            3 -> {
                val holder = payload as KeyboardPreviewAdapter.KeyboardPreviewViewHolder
                val preview = extra as KeyboardPreview
                val view = value as View
                // Unlike kinds 1 and 2, this listener is not null-checked and is always invoked.
                holder.onClick.invoke(preview)
                return
            }
            4 -> {
                val holder = payload as TrendingAdapter.Holder
                val theme = extra as TrendingTheme
                val view = value as View
                holder.onClick.invoke(theme)
                return
            }
            5 -> {
                val fragment = payload as WrapperCustomizeFragment
                val isFirstLoad = extra as Ref.BooleanRef
                // A null list is accepted. It still reaches submitList, but it cannot satisfy the
                // first-load check below.
                val list = value as List<CustomizeItem>?
                (fragment.wrapperAdapter as CustomizeItemAdapter).submitList(list)
                (fragment.wrapperAdapter as CustomizeItemAdapter).notifyDataSetChanged()
                if (isFirstLoad.element) {
                    // Only the first non-empty list triggers a wrapper selection (its first item)
                    // and clears the flag, so later updates keep the current choice. Empty or null
                    // lists leave the flag set.
                    if (!list.isNullOrEmpty()) {
                        isFirstLoad.element = false
                        // With no shared view model, the flag is still cleared, so no later list
                        // will select a wrapper either.
                        val sharedViewModel = fragment.sharedViewModel
                        if (sharedViewModel != null) {
                            sharedViewModel.selectWrapper(list[0])
                        }
                    }
                }
                return
            }
            else -> {
                // These casts are unchecked, so a wrong generic type shows up only when the
                // observer uses the value.
                val event = payload as SingleLiveEvent<Any?>
                val observer = extra as Observer<in Any?>
                // compareAndSet(true, false) both tests and clears the pending mark. Each value
                // set on the event is therefore delivered at most once, even when several
                // observers share it.
                if (event.pending.compareAndSet(true, false)) {
                    observer.onChanged(value)
                }
                return
            }
        }
    }
}
