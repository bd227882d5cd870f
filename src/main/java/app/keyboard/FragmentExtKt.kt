/*
 * Adds Fragment helpers for ads, navigation, back handling, dialogs, analytics, network checks and
 * authorized remote data requests. Most helpers read the fragment's context or activity first and
 * do nothing, or fall back, when it is null, so they can be called after detachment. The ad
 * helpers share AdManager.instance, creating it from the available context or activity when it is
 * still null and reusing it afterwards. Navigation finds its controller through
 * NavControllerProvider on the host activity.
 */
@file:JvmName("FragmentExtKt")

package app.keyboard

import ads.preload.interstitial.AdListenerHolder
import ads.preload.interstitial.AdManager
import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.navOptions
import app.adutil.AdUtils
import app.adutil.RunnableAdListener
import app.analytics.Analytics
import app.analytics.AnalyticsBuilder
import app.config.RemoteConfigManagerFactory
import app.config.RemoteConfigManager
import app.dialogs.BaseBindingDialog
import app.nav.NavControllerProvider
import com.braly.ads.NativeAdView
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.pelsarix.drawing.letter.keyboard.R
import kotlinx.coroutines.launch
import statistics.AdStatistics

/**
 * Returns false once the fragment has no context, for example after detachment; otherwise AdUtils
 * decides for this screen name.
 */
fun Fragment.isAdAllowed(screenName: String): Boolean {
    val context = context ?: return false
    return AdUtils.isEnabled(context, screenName)
}

fun Fragment.buildDataRequest(endpoint: String): GlideUrl {
    val configManager: RemoteConfigManager = AdStatistics.lazyFrom(RemoteConfigManagerFactory()).value
    val authToken: String = configManager.remoteConfig().getString("fl_access_token")
    // loadRemoteImage and preloadRemoteImage build the same headers and base path again, so a
    // change here has to be made there as well.
    val headers: LazyHeaders = LazyHeaders.Builder()
        .addHeader("Accept", "application/vnd.github.v3.raw")
        .addHeader("Authorization", "token $authToken")
        .build()

    // The endpoint is appended as given, with no slash added and no escaping, so "img/a.png"
    // follows the base path directly.
    val url = "https://raw.data.example/example-org/Air-Horn-Data/main/" + endpoint

    return GlideUrl(url, headers)
}

/**
 * Returns false when there is no activity, no ConnectivityManager, no active network, or one
 * neither connected nor connecting.
 */
fun Fragment.isNetworkAvailable(): Boolean {
    val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    val activeNetwork: NetworkInfo? = connectivityManager?.activeNetworkInfo
    return activeNetwork != null && activeNetwork.isConnectedOrConnecting
}

fun Fragment.navigateSafely(
    destinationId: Int,
    args: Bundle? = null
) {
    // Reading viewLifecycleOwner throws when the fragment has no view, so this check must come
    // before the launch.
    if (!isAdded || view == null) return

    viewLifecycleOwner.lifecycleScope.launch {
        val lifecycle = viewLifecycleOwner.lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) return@launch

        // The block runs each time the view lifecycle reaches RESUMED and is cancelled when it
        // falls below, so navigate waits for a resumed screen; destroying the view cancels the
        // whole coroutine.
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            try {
                // Make sure activity is still alive
                val activity = activity ?: return@repeatOnLifecycle

                val navController = NavControllerProvider.find(activity)

                val navOptions = navOptions { launchSingleTop = true }
                navController.navigate(destinationId, args, navOptions)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

fun Fragment.onBackPressedAction(action: Runnable) {
    // The callback is enabled from the start and bound to the view lifecycle owner, so it stops
    // taking back presses once the view is destroyed; with no activity nothing is registered.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            action.run()
        }
    })
}

/** Each category list and its other version (v1, v2): the screens came through one of the two. */
private val categoryListVersions = mapOf(
    R.id.pelsaRixCategoryFragment to R.id.listCategoryPelsaRixFragmentV2,
    R.id.listCategoryPelsaRixFragmentV2 to R.id.pelsaRixCategoryFragment,
    R.id.listCategorySpaceLanguageFragment to R.id.spaceLanguageCategoryV2Fragment,
    R.id.spaceLanguageCategoryV2Fragment to R.id.listCategorySpaceLanguageFragment,
)

/**
 * With an id, this pops back to that destination and keeps it; a category list that is not on the
 * back stack gives way to its other version. With null, it pops the top entry itself.
 */
fun Fragment.popBackStackTo(destinationId: Int?) {
    try {
        val navController = NavControllerProvider.find(requireActivity())
        if (destinationId != null) {
            // popBackStack returns false when the id is not on the back stack, and then the paired
            // version is tried: a missing pelsaRixCategoryFragment leads to a pop to
            // listCategoryPelsaRixFragmentV2, while an unmapped id pops nothing.
            if (!navController.popBackStack(destinationId, false))
                categoryListVersions[destinationId]?.let { navController.popBackStack(it, false) }
        } else {
            if (navController.currentBackStackEntry != null) {
                // An inclusive pop to the top entry's own destination id removes that entry; the
                // null check above keeps the non-null assertion from failing.
                navController.popBackStack(navController.currentBackStackEntry?.destination!!.id, true)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Fragment.logScreenView(screenName: String) {
    val context = context ?: return
    val analytics = AnalyticsBuilder(context).build()

    // The screen_view event gets the given name as both screen_name and screen_class; without a
    // context nothing is logged.
    analytics.tracker().logEvent(
        bundleOf(
            "screen_name" to screenName,
            "screen_class" to screenName
        ),
        "screen_view"
    )
}

/**
 * Handles show logic + validation + fallback
 */
fun Fragment.showNativeAdOrFallback(
    activity: FragmentActivity,
    nativeAdView: NativeAdView,
    adFallbackIcon: LinearLayout,
    nativeAd: String,
    nativeAdFallback: String
) {
    // Three outcomes: the primary native ad is shown and the fallback icon hidden; or the native
    // view is hidden and the fallback shown; or both are hidden when neither placement is allowed.
    val primaryAllowed = isAdAllowed(nativeAd)
    val fallbackAllowed = isAdAllowed(nativeAdFallback)

    if (primaryAllowed) {
        // Without a context no ad is loaded, yet the fallback icon is still hidden below and the
        // native view stays as it was.
        context?.let { ctx ->
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(ctx)
            }
            val adManager = AdManager.instance!!

            if (adManager.isPreloaded(nativeAd)) {
                adManager.showNativeAd(this, nativeAdView, nativeAd)
            } else {
                adManager.preloader.load(
                    ctx,
                    nativeAd,
                    { adManager.showNativeAd(this, nativeAdView, nativeAd) }
                )
            }
        }
        adFallbackIcon.visibility = View.GONE

    } else {
        nativeAdView.visibility = View.GONE

        if (fallbackAllowed) {
            if (AdManager.instance == null) {
                AdManager.instance = AdManager(activity)
            }
            val adManager = AdManager.instance!!

            adManager.showFallbackNative(activity, adFallbackIcon, nativeAdFallback, null)
            nativeAdView.visibility = View.GONE
        } else {
            adFallbackIcon.visibility = View.GONE
        }
    }
}

fun Fragment.showDialogSafely(dialog: BaseBindingDialog<*>) {
    // Shown only while added, not detached and with an activity; an IllegalStateException from
    // show, such as after state was saved, is printed and the dialog skipped.
    if (isAdded && !isDetached && activity != null) {
        try {
            dialog.show(childFragmentManager, null)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}

fun Fragment.showInterstitialThen(
    screenName: String,
    runnable: Runnable
) {
    // Without an activity the runnable runs at once, so the caller's next step never waits on an
    // ad.
    val activity = activity ?: run {
        runnable.run()
        return
    }

    if (AdManager.instance == null) {
        AdManager.instance = AdManager(activity)
    }
    val adManager = AdManager.instance!!

    val adListener = RunnableAdListener(runnable)

    // An ad already loaded for this screen is shown directly, otherwise it is loaded and then
    // shown; both paths get the runnable through RunnableAdListener.
    if (AdManager.hasLoadedAd(activity, screenName)) {
        adManager.loader().showAd(activity, screenName, true, adListener)
    } else {
        adManager.loader().loadThenShow(activity, screenName, true, adListener)
    }
}

fun Fragment.showNativeAdIfAllowed(
    adView: NativeAdView,
    placement: String
) {
    // Without an activity the view is left untouched; when native ads are off for this placement
    // it is hidden.
    val activity = activity ?: return

    if (AdUtils.isNativeEnabled(activity, placement)) {
        AdUtils.showNativeAd(this, adView, placement)
    } else {
        adView.visibility = View.GONE
    }
}

fun Fragment.showRewardedAdThen(runnable: Runnable) {
    val activity = activity ?: return

    // The runnable runs on dismissal and on failure alike, but never when the fragment had no
    // activity.
    val rewardAdCallback = object : AdListenerHolder.Listener {
        override fun onAdDismissed(ad: AdStatistics) {
            runnable.run()
        }

        override fun onAdFailed(msg: String) {
            runnable.run()
        }
    }

    if (AdManager.instance == null) {
        AdManager.instance = AdManager(activity)
    }

    val adManager = AdManager.instance!!

    if (adManager.isRewardReady) {
        adManager.showReward(activity, rewardAdCallback)
    } else {
        // A non-cancellable wait dialog covers the load; the load callback dismisses it before
        // showing the reward ad.
        val progressDialog = ProgressDialog(activity).apply {
            setMessage(activity.getString(R.string.please_wait))
            setCancelable(false)
            show()
        }

        val loadRewardRunnable = {
            progressDialog.dismiss()
            adManager.showReward(activity, rewardAdCallback)
        }

        val loader: AdListenerHolder = adManager.rewardLoader.value
        loader.load(activity, "reward", loadRewardRunnable)
    }
}

fun Fragment.logEventWithParams(key: String, params: HashMap<String, String>?) {
    // An empty key or a missing context logs nothing; params may be null and is passed on
    // unchanged.
    if (key.isEmpty()) return
    val context = context ?: return
    Analytics.logEvent(context, key, params)
}
