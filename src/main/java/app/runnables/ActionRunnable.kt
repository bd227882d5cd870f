/*
 * Runs one of many small deferred actions, picked by an integer kind, so one Runnable class can be
 * posted for unrelated jobs. The constructor stores a receiver and the kind. run() switches on
 * kind, casts target to the type that branch expects and calls into it, so a target of the wrong
 * type throws ClassCastException only when the action runs. Branches cover activity recreation,
 * showing the keyboard, listener and cache teardown, an app indexing session request, network
 * retry UI, and navigation or interstitial-then-continue steps between fragments.
 */
package app.runnables

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import crash.CrashLogger
import app.ad.AdsSession
import app.binding.TextProgressBinding
import app.cache.CacheSession
import app.click.Runner
import app.compat.ActivityRecreateHelper
import app.compat.AssignTokenTask
import app.compat.UnregisterCallbacksTask
import app.dialogs.NetworkErrorDialog
import app.io.StreamUtils
import app.keyboard.config.ViewConfig
import app.keyboard.isNetworkAvailable
import app.keyboard.navigateSafely
import app.keyboard.popBackStackTo
import app.keyboard.showInterstitialThen
import app.net.DispatchTask
import app.net.NetworkRequest
import app.presenter.Presenter
import app.registry.ListenerRegistry
import app.sdk.AppContext
import app.sdk.HttpMethod
import app.security.ProviderInstallHelper
import app.ui2.ActionDispatcher
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PelsaRixCategoryV2Fragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.HomeFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.HomeFragmentV2
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ListCategoryPelsaRixFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.MyCollectionFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PreviewKeyboardFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ResultFlowerFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.SpaceLanguageCategoryV2Fragment
import com.facebook.GraphRequest
import com.facebook.login.DeviceAuthDialog
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.google.android.gms.security.ProviderInstaller
import java.io.InputStream
import java.util.Arrays
import java.util.Locale
import org.json.JSONArray

class ActionRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Runs the pending callback at most once: the field is cleared after it returns,
                // so running the same action again does nothing.
                val pendingCallback = target as NativeBackupManager.PendingCallback
                val runnable = pendingCallback.runnable
                if (runnable != null) {
                    runnable.run()
                    pendingCallback.runnable = null
                }
            }

            1 -> (target as Toolbar).collapseActionView()

            2 -> (target as NetworkRequest).perform()

            3 -> {
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // From API 28 a plain recreate() is used. Older levels first try a reflective
                    // path and fall back to recreate() when a handle is missing or any step
                    // throws.
                    if (sdkInt >= 28) {
                        activity.recreate()
                    } else {
                        // On API 26 and 27 the reflected relaunch method must be present, because
                        // it does the relaunch. On other older levels recreate() runs inside the
                        // same setup. In both cases at least one of the two stop methods must have
                        // been resolved.
                        val needsRelaunchCall = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod = ActivityRecreateHelper.relaunchMethod
                        if ((!needsRelaunchCall || relaunchMethod != null) &&
                            (ActivityRecreateHelper.stopMethodTwoParams != null ||
                                ActivityRecreateHelper.stopMethodThreeParams != null)
                        ) {
                            try {
                                // The main thread object is read only when the token is non-null.
                                // If either value is null the block is skipped and the final
                                // recreate() runs.
                                val token = ActivityRecreateHelper.tokenField.get(activity)
                                val activityThread =
                                    if (token != null) ActivityRecreateHelper.mainThreadField.get(activity) else null
                                if (token != null && activityThread != null) {
                                    val application = activity.application
                                    val callbacks = ActivityRecreateHelper.LifecycleCheckCallbacks(activity)
                                    // The lifecycle callbacks are registered before the relaunch.
                                    // The task that gives them the token is posted to the main
                                    // handler, so it runs after the current message rather than at
                                    // once.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val mainHandler = ActivityRecreateHelper.mainHandler
                                    mainHandler.post(AssignTokenTask(callbacks, token))
                                    try {
                                        if (!needsRelaunchCall) {
                                            activity.recreate()
                                        } else {
                                            relaunchMethod!!.invoke(
                                                activityThread,
                                                token,
                                                null,
                                                null,
                                                0,
                                                false,
                                                null,
                                                null,
                                                false,
                                                false
                                            )
                                        }
                                    } finally {
                                        // Posting the unregistration in finally removes the
                                        // callbacks even when the relaunch throws. That throw is
                                        // then caught below and the plain recreate() runs.
                                        mainHandler.post(UnregisterCallbacksTask(application, callbacks))
                                    }
                                    // Returning here stops the fallback recreate() from running a
                                    // second time after a successful relaunch.
                                    return
                                }
                            } catch (throwable: Throwable) {
                                // Falls back to a plain recreate below.
                            }
                        }
                        activity.recreate()
                    }
                }
            }

            4 -> {
                val editText = target as View
                val inputMethodManager =
                    editText.context.getSystemService("input_method") as InputMethodManager
                inputMethodManager.showSoftInput(editText, 0)
            }

            5 -> (target as Fragment).startPostponedEnterTransition()

            6 -> {
                val subscription = target as ListenerRegistry.Subscription
                // The released flag makes unsubscribing idempotent. The callback is told about the
                // key once, before the subscription is removed from its owner's set.
                if (!subscription.released) {
                    subscription.callback?.onUnsubscribed(subscription.key)
                    subscription.outer.subscriptions.remove(subscription)
                    subscription.released = true
                }
            }

            7 -> (target as Presenter).update()

            8 -> (target as Runner).handle(2)

            9 -> {
                val session = target as CacheSession
                // Locks are taken session first, then entry state. Every flag is cleared and the
                // entry is marked invalidated before the closeable is closed, all while the
                // session lock is held.
                synchronized(session.lock) {
                    session.active = false
                    val entryState = session.entryState
                    synchronized(entryState) {
                        Arrays.fill(entryState.flags, false)
                        entryState.invalidated = true
                    }
                    session.closeable?.close()
                }
            }

            10 -> androidx.work.impl.background.systemalarm.c_2.c(
                target as androidx.work.impl.background.systemalarm.c_2
            )

            11 -> StreamUtils.closeStream(target as InputStream)

            12 -> com.applovin.exoplayer2.ui.d_2.u(target as com.applovin.exoplayer2.ui.d_2)

            13 -> com.applovin.impl.sdk.k_2.b(target as com.applovin.impl.sdk.k_2)

            14 -> com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2)

            15 -> MaxAdPlacer.c(target as MaxAdPlacer)

            // target is a Kotlin function with no parameters, and its return value is discarded.
            16 -> (target as () -> Any?).invoke()

            17 -> {
                val builder = target as ProviderInstallHelper
                try {
                    // The helper supplies the context and is also the listener for the
                    // asynchronous install. Exceptions thrown while starting the install are
                    // swallowed and the action ends.
                    ProviderInstaller.installIfNeededAsync(builder.context, builder)
                } catch (exception: Exception) {
                    // Install failures are ignored.
                }
            }

            18 -> {
                val applicationId = target as String
                // The request is skipped entirely while the crash logger reports the session class
                // as crashing. Any throwable raised during the request goes to that logger instead
                // of propagating.
                if (!CrashLogger.isCrashing(AdsSession::class.java)) {
                    try {
                        val parameters = Bundle()
                        val attributionIdRecursively = com.facebook.internal.a_2.a_3.a(AppContext.get())
                        // extinfo is a JSON array of five strings in a fixed order: device model,
                        // attribution id or empty, a constant "0", "1" or "0" for whether the view
                        // config is active, and a locale tag such as "en_US" for US English.
                        val extInfoArray = JSONArray()
                        extInfoArray.put(Build.MODEL ?: "")
                        extInfoArray.put(if (attributionIdRecursively?.a() != null) attributionIdRecursively.a() else "")
                        extInfoArray.put("0")
                        extInfoArray.put(if (ViewConfig.isActive()) "1" else "0")
                        val appLocale = try {
                            val locale = AppContext.get().resources.configuration.locale
                            locale
                        } catch (exception: Exception) {
                            null
                        } ?: Locale.getDefault()
                        extInfoArray.put(appLocale.language + "_" + appLocale.country)
                        val extInfo = extInfoArray.toString()
                        parameters.putString("device_session_id", AdsSession.currentDeviceSessionId())
                        parameters.putString("extinfo", extInfo)
                        // The request is a POST to "<applicationId>/app_indexing_session",
                        // formatted with Locale.US. The response's JSON body, which may be null,
                        // is what gets checked.
                        val gServerResponse =
                            GraphRequest(
                                null,
                                String.format(
                                    Locale.US,
                                    "%s/app_indexing_session",
                                    *arrayOf<Any?>(applicationId)
                                ),
                                parameters,
                                HttpMethod.POST,
                                null
                            ).c().b
                        // Indexing counts as enabled only when the body exists and its
                        // is_app_indexing_enabled flag is true. A missing body or flag leaves it
                        // false.
                        AdsSession.appIndexingEnabled.set(
                            gServerResponse != null && gServerResponse.optBoolean(
                                "is_app_indexing_enabled",
                                false
                            )
                        )
                        // When indexing is disabled the stored device session id is cleared. When
                        // it is enabled the indexer is scheduled, if one exists.
                        if (!AdsSession.appIndexingEnabled.get()) {
                            AdsSession.deviceSessionId = null
                        } else {
                            AdsSession.indexer?.schedule()
                        }
                        AdsSession.checkingSession = false
                    } catch (throwable: Throwable) {
                        CrashLogger.handleThrowable(AdsSession::class.java, throwable)
                    }
                }
            }

            19 -> com.facebook.internal.k_2.g(target as com.facebook.internal.k_2)

            20 -> (target as DeviceAuthDialog).x()

            21 -> {
                val dialog = target as NetworkErrorDialog
                // If the network is available again the dialog closes. Otherwise the retry button
                // is shown again and the progress circle hidden, so the user can retry.
                if (dialog.isNetworkAvailable()) {
                    dialog.dismiss()
                } else {
                    (dialog.binding!! as TextProgressBinding).btnTryAgain.visibility = View.VISIBLE
                    (dialog.binding!! as TextProgressBinding).progressCircular.visibility = View.INVISIBLE
                }
            }

            22 -> {
                val fragment = target as PelsaRixCategoryV2Fragment
                // Shows the interstitial for the "full_back_home" placement, then continues with
                // dispatch task 20 for this fragment.
                fragment.showInterstitialThen(
                    "full_back_home",
                    DispatchTask(fragment, 20)
                )
            }

            23 -> (target as HomeFragment).navigateSafely(R.id.pelsaRixCategoryFragment, null)

            24 -> {
                val homeFragmentV2 = target as HomeFragmentV2
                // The "enable_list_v2" flag chooses the destination: the V2 category list when it
                // is on, the older category screen when it is off. Kind 26 makes the same choice
                // from the collection screen.
                if (app.config.Config.isEnabled("enable_list_v2")) {
                    homeFragmentV2.navigateSafely(R.id.listCategoryPelsaRixFragmentV2, null)
                } else {
                    homeFragmentV2.navigateSafely(R.id.pelsaRixCategoryFragment, null)
                }
            }

            25 -> {
                val fragment = target as ListCategoryPelsaRixFragment
                // Pops back to whichever home screen is in use, chosen by the "enable_home_v2"
                // flag.
                fragment.popBackStackTo(
                    if (app.config.Config.isEnabled("enable_home_v2")) {
                        R.id.homeFragmentV2
                    } else {
                        R.id.homeFragment
                    }
                )
            }

            26 -> (target as MyCollectionFragment).navigateSafely(
                if (app.config.Config.isEnabled("enable_list_v2")) {
                    R.id.listCategoryPelsaRixFragmentV2
                } else {
                    R.id.pelsaRixCategoryFragment
                },
                null
            )

            27 -> {
                val fragment = target as PreviewKeyboardFragment
                // Uses the same interstitial-then-continue pattern, with the "full_back_category"
                // placement and dispatch task 25.
                fragment.showInterstitialThen(
                    "full_back_category",
                    DispatchTask(fragment, 25)
                )
            }

            28 -> (target as ResultFlowerFragment).handleBackPress()

            else -> {
                // Every kind not matched above lands here, including any kind above 28, so its
                // target is cast to this fragment. It shows the "full_back_home" interstitial and
                // then runs action dispatcher 0.
                val fragment = target as SpaceLanguageCategoryV2Fragment
                fragment.showInterstitialThen(
                    "full_back_home",
                    ActionDispatcher(fragment, 0)
                )
            }
        }
    }
}
