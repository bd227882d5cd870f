/*
 * Serves as the home screen, whose cards and settings button lead to the app's other features.
 * setupSystemBars, a base-class hook, does the wiring: it reads the preferences store on the io
 * scheduler and delivers the result on the main thread, then sets the back action, the click
 * listeners, the ad slot and an analytics event. handleClick dispatches by view id. Each card
 * first shows the "full_home" interstitial with a runnable and then logs an event, and the remote
 * flag "enable_list_v2" picks the runnable for the space and diy cards.
 */
package com.pelsarix.drawing.letter.keyboard.ui.fragment

import app.runnables.ActionRunnable
import app.analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui2.BaseBindingFragment
import app.ui2.HomeDialogRunnable
import app.ui2.HomeFragmentRunnable
import app.click.ActionClickListener
import app.click.SecondaryClickListener
import app.click.ViewClickDispatcher
import app.click.ViewClickRouter
import com.pelsarix.drawing.letter.keyboard.R
import app.config.Config
import data.StoreReadTask
import databinding.HomeBinding
import helper.SystemBarsHelper
import app.rx.addTo
import app.keyboard.logScreenView
import app.keyboard.navigateSafely
import app.keyboard.onBackPressedAction
import app.keyboard.showInterstitialThen
import app.keyboard.showNativeAdOrFallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver as CollectorObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.operators.single.SingleFromCallable as CallableSingle
import io.reactivex.internal.operators.single.SingleObserveOn as ObserveOnSingle
import app.net.DispatchTask
import viewmodels.ResultCollector
import viewmodels.ReadErrorLogger
import app.customize.SettingsViewModel

class HomeFragment : BaseBindingFragment<HomeBinding>() {

    companion object {
        // Routes clicks on the home cards and the settings button
        @JvmStatic
        fun handleClick(owner: HomeFragment, v: View?) {
            // When v is null, id is null, so no branch matches and the call does nothing.
            val id = v?.id
            if (id == R.id.collectionCard) {
                // The event is logged once showInterstitialThen returns, whatever the runnable
                // later does.
                owner.showInterstitialThen("full_home", HomeFragmentRunnable(owner, 1))
                Analytics.logEvent(owner.requireContext(), "click_my_collection")
                return
            }
            // flag is used only on the space card path with list v2 off, where HomeDialogRunnable
            // gets 1. The back action gets 0.
            val flag = 1
            val listV2Flag = "enable_list_v2"
            if (id == R.id.spaceCard) {
                if (Config.isEnabled(listV2Flag)) {
                    owner.showInterstitialThen("full_home", DispatchTask(owner, 21))
                } else {
                    owner.showInterstitialThen("full_home", HomeDialogRunnable(owner, flag))
                }
                Analytics.logEvent(owner.requireContext(), "click_space_language")
                return
            }
            // The check is inverted. Every id but diyCard returns here, settingsButton navigates
            // with no interstitial or event, and unknown ids do nothing.
            if (id != R.id.diyCard) {
                if (id == R.id.settingsButton) {
                    owner.navigateSafely(R.id.action_home_to_settings, null)
                }
                return
            }
            // The same flag as the space card: when on, HomeFragmentRunnable gets 0, otherwise
            // ActionRunnable gets 23.
            if (Config.isEnabled(listV2Flag)) {
                owner.showInterstitialThen("full_home", HomeFragmentRunnable(owner, 0))
            } else {
                owner.showInterstitialThen("full_home", ActionRunnable(owner, 23))
            }
            Analytics.logEvent(owner.requireContext(), "click_diy_flower_language")
        }

        const val DEFAULT_FLAG = 0
    }

    /**
     * Resolved through Koin on first access. It supplies the preferences store and also holds the
     * read subscription through addTo.
     */
    private val viewModel: SettingsViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = HomeBinding.inflate(layoutInflater)
        // Later code reads binding with !!, so the hooks that use it must run after this
        // assignment.
        binding = inflated
        return inflated.root
    }

    override fun onResume() {
        super.onResume()
        logScreenView("Home_ListFeatures")
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireActivity throws once the fragment is detached, so the nullable activity is
        // checked first.
        if (activity != null) {
            SystemBarsHelper.restore(requireActivity())
        }
    }

    override fun setupSystemBars() {
        super.setupSystemBars()
        // Reads the store on a scheduler and hands the result to the collector
        val store = viewModel.repository.localDataSource.preferences
        // subscribeOn runs the StoreReadTask callable on an io thread, and the next line moves
        // delivery of its result to the main thread.
        val loadSingle = CallableSingle(StoreReadTask(store)).subscribeOn(Schedulers.io())
        val deliverSingle = ObserveOnSingle(loadSingle, AndroidSchedulers.mainThread())
        val observer = CollectorObserver(ResultCollector(), ReadErrorLogger)
        deliverSingle.subscribe(observer)
        // Adding the observer to the view model puts the subscription in its keeping, not the
        // fragment's.
        observer.addTo(viewModel)
        onBackPressedAction(HomeDialogRunnable(this, 0))
        activity?.let { SystemBarsHelper.applyTo(it) }
        // Every listener receives this fragment and its own number.
        binding!!.settingsButton.setOnClickListener(ViewClickRouter(this, 11))
        binding!!.diyCard.setOnClickListener(SecondaryClickListener(this, 5))
        binding!!.spaceCard.setOnClickListener(ActionClickListener(this, 7))
        binding!!.collectionCard.setOnClickListener(ViewClickDispatcher(this, 8))
        // Shows the "native_home" native ad in nativeAdView, with banner and the "banner_home" key
        // as the fallback.
        showNativeAdOrFallback(requireActivity(), binding!!.nativeAdView, binding!!.banner, "native_home", "banner_home")
        Analytics.logEvent(requireContext(), "osv_home")
    }
}
