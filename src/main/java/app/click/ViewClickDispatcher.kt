/*
 * Routes a click to one of many handlers, chosen by the integer kind fixed at construction, so one
 * listener class can serve many different views. The caller passes the object the handler works on
 * as target, and onClick casts it to the type that kind expects. A target that does not match its
 * kind throws ClassCastException only when the view is clicked, not when the listener is built.
 * Some branches forward to a static helper with the target and the clicked view. Others act
 * directly: they log an analytics event, close a dialog, or hand a follow-up action to
 * showInterstitialThen with a placement key.
 */
package app.click

import android.text.method.PasswordTransformationMethod
import android.view.View
import app.analytics.Analytics
import app.runnables.ActionRunnable
import app.dialogs.ColorPickerDialog
import app.dialogs.NativeAdDialog
import app.dialogs.NativeAdOfferDialog
import app.dialogs.WatchRewardsDialog
import app.keyboard.showDialogSafely
import app.keyboard.showInterstitialThen
import app.textfield.PasswordVisibilityToggle
import app.ui2.TaskDispatcher
import app.ui2.CollectionDeleteAction
import app.widget.ClickSourceHandler
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.TypeCategory
import com.pelsarix.drawing.letter.keyboard.ui.fragment.CreatePelsaRixFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.HomeFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.HomeFragmentV2
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ListCategoryPelsaRixFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ListCategorySpaceLanguageFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.MyCollectionFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PreviewKeyboardFragment
import com.inmobi.media.Y7_2
import com.inmobi.media.z6_2
import com.my.target.a0_2
import com.my.target.c1_2
import com.vungle.ads.L_2

// Shared click listener; [kind] selects which handler runs for [target].
class ViewClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * The branch is chosen again on every click from the stored kind. Any kind without its own
     * branch falls to the final else, which casts target to the type that branch expects.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> androidx.media3.ui.c_2.a(target as androidx.media3.ui.c_2)
            1 -> ClickDelegate.handleClick(target as ClickDelegate, view)
            2 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.a(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                view
            )
            3 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            4 -> {
                val dialog = target as ColorPickerDialog
                dialog.dismiss()
            }

            5 -> {
                val dialog = target as NativeAdOfferDialog
                dialog.dismiss()
            }

            // onRewardWatched is optional, so with no callback set the click still logs and
            // dismisses. The event is logged before the callback runs, so it is recorded even if
            // the callback throws.
            6 -> {
                val dialog = target as WatchRewardsDialog
                val context = dialog.requireContext()
                Analytics.logEvent(context, "click_watch_ads_reward")
                dialog.onRewardWatched?.invoke()
                dialog.dismiss()
            }

            7 -> CreatePelsaRixFragment.onViewClicked(target as CreatePelsaRixFragment, view)
            8 -> HomeFragment.handleClick(target as HomeFragment, view)
            9 -> HomeFragmentV2.onViewClicked(target as HomeFragmentV2, view)
            10 -> {
                val fragment = target as ListCategoryPelsaRixFragment
                // The follow-up is an ActionRunnable built with code 25. It is passed to
                // showInterstitialThen under the placement key "full_back_home".
                fragment.showInterstitialThen("full_back_home", ActionRunnable(fragment, 25))
            }

            11 -> (target as ListCategorySpaceLanguageFragment).onBackClick()
            12 -> {
                val fragment = target as MyCollectionFragment
                // The delete is not run on click. The action is stored as the dialog's onConfirm,
                // and showDialogSafely shows the dialog that holds it.
                val action = CollectionDeleteAction(fragment, 1)
                val dialog = NativeAdDialog()
                dialog.onConfirm = action
                fragment.showDialogSafely(dialog)
            }

            13 -> {
                val fragment = target as PreviewKeyboardFragment
                val context = fragment.requireContext()
                // Worked case: a category whose type equals TypeCategory.FLOWER.nameType logs
                // "click_try_keyboard", and any other type logs "click_try_keyboard_space". Either
                // way, the category's nameCategory is sent under the "space_name" parameter.
                val event = if (fragment.currentCategory().type == TypeCategory.FLOWER.nameType)
                    "click_try_keyboard" else "click_try_keyboard_space"
                val nameCategory = fragment.currentCategory().nameCategory
                Analytics.logEvent(context, event, mapOf("space_name" to nameCategory))
                val inputText = fragment.args.value.themeBackground
                // A null inputText becomes an empty string, so TaskDispatcher never receives null.
                val text = inputText ?: ""
                // The TaskDispatcher is built with code 0, the fragment and the theme text, and is
                // handed over under the placement key "full_custom".
                fragment.showInterstitialThen("full_custom", TaskDispatcher(0, fragment, text))
            }

            15 -> {
                val toggle = target as PasswordVisibilityToggle
                val editText = toggle.editText
                if (editText != null) {
                    // The cursor position is read before the transformation swap so the restore
                    // below can use it. A field with no selection reports -1, which skips the
                    // restore.
                    val selectionEnd = editText.selectionEnd
                    val current = toggle.editText
                    // Only a field that is masked right now with PasswordTransformationMethod is
                    // switched to plain text. Any other state, including a different
                    // transformation, switches to masking.
                    if (current != null && current.transformationMethod is PasswordTransformationMethod) {
                        toggle.editText.transformationMethod = null
                    } else {
                        toggle.editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // Keep the cursor where it was after swapping the transformation.
                    if (selectionEnd >= 0) {
                        toggle.editText.setSelection(selectionEnd)
                    }
                    // This runs after the swap so the icon reflects the new masking state.
                    toggle.refreshIconState()
                }
            }

            16 -> Y7_2.a(target as Y7_2, view)
            17 -> z6_2.a(target as z6_2, view)
            // A click on the view with id wrapperDots passes code 2, and any other view passes 1.
            // This lets one handler tell the dots wrapper apart from the other views.
            18 -> (target as ClickSourceHandler).onClick(if (view.id == R.id.wrapperDots) 2 else 1, view)
            20 -> ((target as c1_2).h as a0_2.a_2).c(1, view)
            else -> L_2.c(target as L_2, view)
        }
    }
}
