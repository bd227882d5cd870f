/*
 * Routes a click to one of many handlers, chosen by the integer kind fixed at construction, with
 * target as the object the handler works on. onClick casts target to the type that kind requires,
 * so a wrong pairing throws ClassCastException only at click time. The branches report ad clicks,
 * confirm or dismiss dialogs, change view visibility, submit feedback, navigate between fragments,
 * and apply a chosen app language. Several branches read the fragment's binding with !!, so they
 * must run only while the fragment's view exists. Where a dialog callback is involved, the
 * callback always runs before dismiss.
 */
package app.click

import ad.session.AdPresenter
import ad.session.AdSession
import ad.session.ClickEvent
import android.content.res.Configuration
import android.view.View
import android.widget.Toast
import app.analytics.Analytics
import app.binding.EditTextBinding
import app.binding.PreviewKeyboardBinding
import app.binding.KeyboardBinding
import app.callbacks.CategoryCallback
import app.runnables.ActionRunnable
import app.config.Config
import app.dialogs.ColorPickerDialog
import app.dialogs.NativeAdOfferDialog
import app.feedback.FeedbackSender
import app.keyboard.navigateSafely
import app.keyboard.popBackStackTo
import app.keyboard.showInterstitialThen
import app.keyboard.logEventWithParams
import app.textfield.ClearTextAction
import app.ui2.KeyboardCustomizeFragment
import com.facebook.internal.H_2
import com.facebook.login.DeviceAuthDialog
import com.pelsarix.drawing.letter.keyboard.ui.fragment.FeedbackFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.HomeFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.HomeFragmentV2
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ListCategoryPelsaRixFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.MyCollectionFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.OnBoardingFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PreviewKeyboardFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ResultFlowerFragment
import com.inmobi.media.b2_2
import com.norridor.data.model.Language
import com.pelsarix.drawing.letter.keyboard.data.model.Language as AppLanguage
import prefs.Preferences
import com.norridor.ui.fragment.language.CommonLanguageFragment
import com.my.target.B_2
import com.my.target.d8_2
import com.my.target.s0_2
import java.util.Locale

// Shared click listener; [kind] selects which handler runs for [target].
class ViewClickRouter(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * Every click re-evaluates the stored kind. Kinds without their own branch reach the final
     * else.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> androidx.media3.ui.c_2.a(target as androidx.media3.ui.c_2)
            1 -> {
                val holder = target as androidx.media3.ui.c_2.f_2
                // The holder's adapter position picks the branch. Positions 0 and 1 each call e
                // with a different argument, and B must be non-null there or !! throws
                // NullPointerException. Any other position, including -1 for a holder that is no
                // longer bound, takes the dismiss branch, which never reads B.
                val position = holder.bindingAdapterPosition
                val controlView = holder.`this$0`
                val settingsButton = controlView.B
                if (position == 0) {
                    controlView.e(controlView.i, settingsButton!!)
                } else if (position == 1) {
                    controlView.e(controlView.k, settingsButton!!)
                } else {
                    controlView.m.dismiss()
                }
            }

            2 -> ClickDelegate.handleClick(target as ClickDelegate, view)
            3 -> com.applovin.impl.mediation.debugger.ui.testmode.a_2.d(
                target as com.applovin.impl.mediation.debugger.ui.testmode.a_2,
                view
            )
            4 -> {
                val presenter = target as AdPresenter
                // The event carries the ad's id and false. The cast requires the presenter's
                // listener to be an AdSession. When the session has no event channel, the click is
                // dropped without error.
                val event = ClickEvent(presenter.ad.id, false)
                val session = presenter.listener as AdSession
                val channel = session.eventChannel
                if (channel != null) {
                    channel.sink.send(event)
                }
            }

            5 -> (target as H_2).cancel()
            6 -> (target as DeviceAuthDialog).u()
            7 -> {
                val dialog = target as ColorPickerDialog
                val value = dialog.selectedColor
                // onColorPicked runs only with a non-null selectedColor, but the dialog closes
                // either way.
                if (value != null) {
                    dialog.onColorPicked?.invoke(value)
                }
                dialog.dismiss()
            }

            8 -> {
                // onConfirm runs before dismiss. The dialog still closes when no callback is set.
                val dialog = target as NativeAdOfferDialog
                dialog.onConfirm?.invoke()
                dialog.dismiss()
            }

            9 -> {
                val fragment = target as KeyboardCustomizeFragment
                // binding must be non-null and a KeyboardBinding, or the click throws. Both the
                // divider and the animation view are hidden, and nothing here shows them again.
                val viewBackgroundLottie = (fragment.binding!! as KeyboardBinding).divider
                viewBackgroundLottie.visibility = View.GONE
                val lottieSwipe = (fragment.binding!! as KeyboardBinding).animationView
                lottieSwipe.visibility = View.GONE
            }

            10 -> {
                val fragment = target as FeedbackFragment
                // Blank or null text shows a short toast from a string resource and leaves the
                // screen open. Otherwise the trimmed text is sent and the back stack is popped.
                // For example, "  hi  " sends "hi", while "   " counts as blank and shows the
                // toast.
                val text = (fragment.binding!! as EditTextBinding).editText.text
                if (text != null && !text.isBlank()) {
                    val message = (fragment.binding!! as EditTextBinding).editText.text.toString().trim()
                    // A detached fragment, whose context is null, skips the send, but
                    // popBackStackTo still runs.
                    if (fragment.context != null) {
                        FeedbackSender().send(message, null, null)
                    }
                    fragment.popBackStackTo(null)
                } else {
                    val string = fragment.getString(2132017336)
                    val context = fragment.context
                    if (context != null) {
                        Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            11 -> HomeFragment.handleClick(target as HomeFragment, view)
            12 -> HomeFragmentV2.onViewClicked(target as HomeFragmentV2, view)
            13 -> {
                val fragment = target as ListCategoryPelsaRixFragment
                // The CategoryCallback is built with code 21 and handed over under
                // "full_category". The analytics event is logged after that call returns.
                fragment.showInterstitialThen("full_category", CategoryCallback(fragment, 21))
                val context = fragment.requireContext()
                Analytics.logEvent(context, "click_freestyle_flower_lang")
            }

            14 -> (target as MyCollectionFragment).onActionClick()
            15 -> {
                val fragment = target as OnBoardingFragment
                // The enable_home_v2 flag from Config picks which of two destination ids
                // navigateSafely receives. No arguments are passed.
                fragment.navigateSafely(if (Config.isEnabled("enable_home_v2")) 2131362258 else 2131362257, null)
            }

            16 -> {
                val fragment = target as PreviewKeyboardFragment
                val rvLanguageKeyboard = (fragment.binding!! as PreviewKeyboardBinding).rvLanguageKeyboard
                val current = (fragment.binding!! as PreviewKeyboardBinding).rvLanguageKeyboard
                // Toggle the language list and mark the toggle as active while it is shown.
                rvLanguageKeyboard.visibility = if (current.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                // The toggle's state is read from the list's visibility after the change, so it
                // matches the list: visible means activated, and gone means not activated.
                val binding = fragment.binding!! as PreviewKeyboardBinding
                val shown = (fragment.binding!! as PreviewKeyboardBinding).rvLanguageKeyboard
                binding.languageToggle.isActivated = shown.visibility == View.VISIBLE
            }

            17 -> {
                val fragment = target as ResultFlowerFragment
                // The ActionRunnable is built with code 28 and handed over under the placement key
                // "full_back_result".
                fragment.showInterstitialThen("full_back_result", ActionRunnable(fragment, 28))
            }

            18 -> {
                val action = target as ClearTextAction
                // Without an editText the click does nothing. With one, the Editable is cleared in
                // place and the icon is refreshed, even when the text was null.
                val editText = action.editText
                if (editText != null) {
                    val text = editText.text
                    if (text != null) {
                        text.clear()
                    }
                    action.refreshIconState()
                }
            }

            19 -> b2_2.a(target as b2_2, view)
            20 -> {
                val fragment = target as CommonLanguageFragment
                fragment.logEventWithParams("click_selected_language_md", null)
                val currentList = fragment.languageAdapter.currentList
                // The first checked row in list order wins. If no row is checked, or the checked
                // row has no language, English's countryCode is used.
                val selector = currentList.firstOrNull { it.isCheck }
                val countryCode = selector?.language?.countryCode ?: Language.ENGLISH.countryCode
                val languagePreferences = fragment.languagePreferences
                // apply writes the code to disk asynchronously; the in-memory preferences update
                // at once.
                languagePreferences.value.sharedPreferences.edit()
                    .putString("pref_language_code", countryCode).apply()
                // MainActivity and Settings → Language read the app language as Preferences' id.
                Preferences(fragment.requireContext()).setIdLanguage(AppLanguage.toList().firstOrNull { it.countryCode == countryCode }?.id ?: 0)
                val preferencesManager = languagePreferences.value
                // The locale is set as the process default and applied to the preferences
                // manager's context resources through a new Configuration. It is then applied
                // again to the fragment context's own configuration object, which also sets the
                // layout direction from that locale.
                val locale = Locale(countryCode)
                Locale.setDefault(locale)
                val configuration = Configuration()
                configuration.setLocale(locale)
                val appContext = preferencesManager.context
                appContext.resources.updateConfiguration(configuration, appContext.resources.displayMetrics)
                val context = fragment.requireContext()
                val countryLocale = Locale(countryCode)
                Locale.setDefault(countryLocale)
                val contextConfiguration = context.resources.configuration
                contextConfiguration.setLocale(countryLocale)
                contextConfiguration.setLayoutDirection(countryLocale)
                context.createConfigurationContext(contextConfiguration)
                if (countryCode == Language.ENGLISH.countryCode) {
                    fragment.openOnboarding()
                } else {
                    fragment.openOnboarding()
                }
            }

            21 -> ((target as com.my.target.i_2).k as d8_2.a_2).c(1, view)
            else -> {
                val b_ = target as B_2
                // Clicks on disabled views are ignored. An enabled click does nothing more when
                // the target's listener field is null; otherwise the listener is called with 1.
                if (view.isEnabled) {
                    val listener = b_.u
                    if (listener != null) {
                        (listener as s0_2.d_2).a(1)
                    }
                }
            }
        }
    }
}
