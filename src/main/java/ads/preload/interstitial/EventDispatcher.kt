/*
 * Routes one callback shape to five handlers chosen by kind: a consent form error, three adapter
 * item clicks, and a tag-list update for TagCustomizeFragment. The caller must pair each kind with
 * matching payload and argument types.
 */
package ads.preload.interstitial

import android.view.View
import app.adapter.CustomizeAdapter
import app.adapter.FontTextAdapter
import app.adapter.LanguageFlagAdapter
import app.consent.ConsentResultListener
import app.ui2.TagCustomizeFragment
import functions.ValueCallback
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.FontText
import com.pelsarix.drawing.letter.keyboard.data.model.Language
import com.google.android.ump.FormError
import kotlin.jvm.internal.Ref
import java.util.concurrent.atomic.AtomicBoolean

// Shared callback; [kind] selects which of the handlers below runs.
class EventDispatcher(val kind: Int, val payload: Any, val argument: Any) : ValueCallback<Any, Unit> {
    /**
     * Each kind casts payload, argument and value to its own types, so a mismatched pairing throws
     * ClassCastException.
     */
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                payload as AtomicBoolean
                argument as ConsentResultListener

                value as FormError
                // getAndSet(false) lets only the first error through while the flag is still true,
                // so later errors sharing that flag are dropped.
                if (payload.getAndSet(false)) argument.onConsentError(value)
            }
    		1 -> {
                payload as CustomizeAdapter.ItemViewHolder
                argument as CustomizeItem

                value as View
                // The clicked View is only cast; the handler receives the bound item, and nothing
                // happens when onItemClick is null.
                payload.onItemClick?.invoke(argument)
            }
    		2 -> {
                payload as FontTextAdapter.FontTextViewHolder
                argument as FontText

                value as View
                payload.onClick?.invoke(argument)
            }
    		3 -> {
                payload as LanguageFlagAdapter.LanguageFlagViewHolder
                argument as Language

                value as View
                payload.onClick?.invoke(argument)
            }
    		else -> {
                payload as TagCustomizeFragment
                argument as Ref.BooleanRef

                value as List<CustomizeItem>
                payload.tagAdapter.submitList(value)
                payload.tagAdapter.notifyDataSetChanged()
                // The BooleanRef works as a one-shot flag: the first non-empty list clears it,
                // selects the first tag and scrolls to the top, while empty lists leave it set.
                if (argument.element && value.isNotEmpty()) {
                    argument.element = false
                    payload.viewModel?.selectImageTag(value[0])
                    payload.binding!!.fourthRecyclerView.scrollToPosition(0)
                }
            }
    	}
        return Unit
    }

}
