/*
 * Runs one action on a single untyped target, chosen by an integer kind fixed at construction. The
 * actions span views, ads, analytics, workers and fragment navigation. Each branch casts the
 * target to the type it needs, so callers must pair every kind with a target of that type. Most
 * kinds act at once on the calling thread. Kind 10 hands its work to a thread pool, kind 23 shows
 * an interstitial before a follow-up, and kind 27 posts an Action to a queue for later.
 */
package app.net

import actions.Action
import ads.preload.interstitial.FullScreenAdFragment
import app.analytics.Analytics
import app.keyboard.navigateSafely
import app.keyboard.popBackStackTo
import app.keyboard.showInterstitialThen
import app.runnables.ActionRunnable
import common.AdLog
import app.config.Config
import control.Controller
import crash.CrashLogger
import dispatch.Dispatcher
import events.Listener
import flags.Flagged
import com.airbnb.lottie.utils.Logger
import presentation.Presenter
import app.click.Runner
import startup.ContextRunnable
import texture.TextureHolder
import tracking.AnalyticsTracker
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.work.CoroutineWorker
import android.content.Context
import android.os.RemoteException
import android.util.Log
import android.view.View
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PelsaRixCategoryV2Fragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.HomeFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.HomeFragmentV2
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ListCategoryPelsaRixFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ListCategorySpaceLanguageFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PreviewKeyboardFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.SettingFragment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * A target whose type does not fit the kind fails with ClassCastException only when run is called,
 * not at construction.
 */
class DispatchTask(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    // each kind runs one fixed action on the target
    override fun run() {
        when(kind) {
            0 -> {
                (target as Toolbar).showOverflowMenu()
            }
            1 -> {
                androidx.fragment.app.F_2.c(4, target as ArrayList<View>)
            }
            2 -> {
                // this kind always fails after the call
                AdLog.log(target)
                throw NullPointerException()
            }
            3 -> {
                (target as Listener).dispatch(null)
            }
            4 -> {
                // The dirty flag is set before update() so that the update runs with the flag
                // already set.
                val presenter = target as Presenter
                presenter.dirty = true
                presenter.update()
            }
            5 -> {
                (target as Flagged).flag = true
            }
            6 -> {
                val holder = target as TextureHolder
                val surface = holder.surface
                // Listeners hear about the release only while a surface exists, and before it is
                // released, so they never get a callback for a surface that is already gone.
                if (surface != null) {
                    for (listener in holder.listeners) {
                        listener.onSurfaceReleased()
                    }
                }
                holder.surfaceTexture?.release()
                surface?.release()
                // Both fields are nulled after release, so running this kind again finds nothing
                // left and releases nothing twice.
                holder.surfaceTexture = null
                holder.surface = null
            }
            7 -> {
                (target as androidx.media3.ui.b_2).f(false)
            }
            8 -> {
                (target as androidx.media3.ui.c_2).o()
            }
            9 -> {
                (target as Runner).task.start()
            }
            10 -> {
                val context = target as Context
                // Zero core threads with a max of one: the pool still starts a worker for this
                // task, so ContextRunnable runs off the calling thread.
                ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                    .execute(ContextRunnable(context, 0))
            }
            11 -> {
                // this kind always fails after the call
                AdLog.log(target)
                throw NullPointerException()
            }
            12 -> {
                val client = target as L1.i_2
                try {
                    client.javaClass
                } catch (e: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
            13 -> {
                (target as CoroutineWorker).onStopped()
            }
            14 -> {
                val task = target as u2.J_2
                // If the result is null, no listener of either kind is called.
                val result = task.d
                if (result != null) {
                    val value = result.a
                    if (value != null) {
                        // Listeners are copied into a new list while holding the task's lock, so
                        // callbacks iterate a snapshot.
                        synchronized(task) {
                            for (listener in ArrayList(task.a)) {
                                (listener as u2.F_2).onResult(value)
                            }
                        }
                    } else {
                        val error = result.b
                        synchronized(task) {
                            val listeners = ArrayList(task.b)
                            // With no failure listeners, the error is only logged as a warning
                            // instead of being dropped.
                            if (listeners.isEmpty()) {
                                Logger.warning("Lottie encountered an error but no failure listener was added:", error)
                            } else {
                                for (listener in listeners) {
                                    (listener as u2.F_2).onResult(error)
                                }
                            }
                        }
                    }
                }
            }
            15 -> {
                (target as com.applovin.exoplayer2.ui.d_2).a()
            }
            16 -> {
                MaxNativeAdView.c(target as MaxNativeAdView)
            }
            17 -> {
                (target as Runnable).run()
            }
            18 -> {
                (target as FullScreenAdFragment).close()
            }
            19 -> {
                val tracker = target as AnalyticsTracker
                // Flushing is skipped while CrashLogger reports this class as crashing, and any
                // Throwable from flush goes to CrashLogger.handle instead of reaching the caller.
                if (!CrashLogger.isCrashing(AnalyticsTracker::class.java)) {
                    try {
                        tracker.flush()
                    } catch (e: Throwable) {
                        CrashLogger.handle(AnalyticsTracker::class.java, e)
                    }
                }
            }
            20 -> {
                val fragment = target as PelsaRixCategoryV2Fragment
                // The config flag picks which of two back-stack destinations to pop to.
                fragment.popBackStackTo(if (Config.isEnabled("enable_home_v2")) 2131362258 else 2131362257)
            }
            21 -> {
                val fragment = target as HomeFragment
                fragment.navigateSafely(2131362881, null)
            }
            22 -> {
                val fragment: Fragment = target as HomeFragmentV2
                // The flag only picks the destination; the analytics event below is logged on both
                // paths.
                if (Config.isEnabled("enable_list_v2")) {
                    fragment.navigateSafely(2131362881, null)
                } else {
                    fragment.navigateSafely(2131362400, null)
                }
                // requireContext throws if the fragment is not attached, and that happens after
                // navigation has already been requested.
                val context = fragment.requireContext()
                Analytics.logEvent(context, "click_space_language", null)
            }
            23 -> {
                val fragment = target as ListCategoryPelsaRixFragment
                // The follow-up ActionRunnable is given kind 25 and runs only after the
                // interstitial step.
                fragment.showInterstitialThen("full_back_home", ActionRunnable(fragment, 25))
            }
            24 -> {
                (target as ListCategorySpaceLanguageFragment).goBack()
            }
            25 -> {
                (target as PreviewKeyboardFragment).goBack()
            }
            26 -> {
                (target as SettingFragment).navigateToHome()
            }
            27 -> {
                val dispatcher = target as Dispatcher
                // The Action is posted rather than run inline, so it executes later from the
                // dispatcher's queue.
                val action = Action(dispatcher, 13)
                dispatcher.queue.post(action)
            }
            28 -> {
                (target as Controller).update()
            }
            else -> {
                (target as com.google.android.exoplayer2.drm.a_2).f(null)
            }
        }
    }
}
