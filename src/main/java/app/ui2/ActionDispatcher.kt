/*
 * Multiplexes many unrelated deferred actions onto one Runnable. Each instance carries an untyped
 * target and an integer taskId, and run() casts the target to the type that id expects and invokes
 * one action on it. The caller must pair id and target correctly, because a mismatch only fails as
 * a ClassCastException when run() executes, not at construction. Ids 6 and 7 have no branch of
 * their own and, like every id above 28, fall into the else branch. Most branches forward to a
 * single method, while ids 0, 1, 2, 4 and 8 carry their own logic.
 */
package app.ui2

import adload.AdLoadTimer
import app.config.Config
import app.keyboard.popBackStackTo
import analytics.PlayerAnalyticsCollector
import callbacks.ReleaseEventCallback
import codec.CodecCallbackHandler
import com.pelsarix.drawing.letter.keyboard.ui.fragment.SpaceLanguageCategoryV2Fragment
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.A2_2
import com.inmobi.media.J5_2
import com.inmobi.media.M6_2
import com.inmobi.media.X0_2
import com.inmobi.media.f8_2
import com.inmobi.media.k5_2
import com.inmobi.media.p5_2
import com.inmobi.media.vc_2
import com.inmobi.media.w0_2
import com.inmobi.media.wc_2
import com.inmobi.media.y5_2
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.my.tracker.recsys.OfferRequest
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import dropdown.DropdownIconDelegate
import playback.TaskRunner
import scheduling.UpdateScheduler
import source.LoadingMediaPeriod

/**
 * The target is held untyped and taskId fixes the branch, so the same instance runs the same
 * action every time it is posted.
 */
class ActionDispatcher(val target: Any?, val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> {
                // Navigates back to one of two destinations chosen by the enable_home_v2 flag,
                // which is read when the runnable runs rather than when it is created.
                val fragment = target as SpaceLanguageCategoryV2Fragment
                fragment.popBackStackTo(
                    if (Config.isEnabled("enable_home_v2")) 2131362258 else 2131362257
                )
            }
            1 -> {
                val collector = target as PlayerAnalyticsCollector
                // The same captured event time is passed both to sendEvent and to the callback, so
                // both use one moment.
                val eventInfo = collector.currentEventTime()
                // 1028: player released event
                collector.sendEvent(eventInfo, 1028, ReleaseEventCallback(eventInfo, 0))
                // Listener release comes after sendEvent, so the event is dispatched before the
                // listener set is released.
                collector.listeners.release()
            }
            2 -> {
                val handler = target as CodecCallbackHandler
                // The counter is changed only under handler.lock and is ignored once shutDown is
                // set; each run of this task accounts for exactly one pending flush.
                synchronized(handler.lock) {
                    if (!handler.shutDown) {
                        handler.pendingFlushCount -= 1L
                        val remaining = handler.pendingFlushCount
                        // Only the run that brings the count to exactly zero calls flushInternal.
                        // With two flushes pending, the first run leaves 1 and does nothing, and
                        // the second leaves 0 and flushes. A count below zero means more
                        // completions than requests, and it is recorded as internalException
                        // instead.
                        if (remaining <= 0L) {
                            if (remaining < 0L) {
                                val e = IllegalStateException()
                                // Entering the same monitor again is allowed because JVM monitors
                                // are reentrant, so this nested block cannot deadlock on the outer
                                // one.
                                synchronized(handler.lock) {
                                    handler.internalException = e
                                }
                            } else {
                                handler.flushInternal()
                            }
                        }
                    }
                }
            }
            3 -> {
                (target as TaskRunner.PendingTask).execute()
            }
            4 -> {
                val scheduler = (target as UpdateScheduler.UpdateTrigger).outer
                // Dispatches only when a listener is set and at least one of the two low flag bits
                // is on. For example, flags 4 gives 4 and 3 = 0 and skips, while flags 6 gives 2
                // and dispatches.
                if (scheduler.listener != null && (scheduler.flags and 3) != 0) {
                    scheduler.dispatchUpdate()
                }
            }
            5 -> {
                (target as LoadingMediaPeriod).maybeFinishPrepare()
            }
            8 -> {
                val delegate = target as DropdownIconDelegate
                // The end icon's checked state and the dirty marker both mirror whether the
                // dropdown popup is showing at the moment this runs.
                val popupShowing = delegate.autoCompleteTextView.isPopupShowing
                delegate.setEndIconChecked(popupShowing)
                delegate.dropdownPopupDirty = popupShowing
            }
            9 -> {
                // Ids 9 to 28 forward to a method of third-party ad or tracking library classes.
                // Id 13 expects a String target, and ids 17 and 24 cast to a different class from
                // the one whose static method is called.
                InMobiAudio.a(target as InMobiAudio)
            }
            10 -> {
                A2_2.a(target as A2_2)
            }
            11 -> {
                J5_2.b(target as J5_2)
            }
            12 -> {
                M6_2.a(target as M6_2)
            }
            13 -> {
                X0_2.b(target as String)
            }
            14 -> {
                f8_2.b(target as f8_2)
            }
            15 -> {
                k5_2.B(target as k5_2)
            }
            16 -> {
                p5_2.b(target as p5_2)
            }
            17 -> {
                vc_2.a(target as wc_2)
            }
            18 -> {
                w0_2.d(target as w0_2)
            }
            19 -> {
                y5_2.b(target as y5_2)
            }
            20 -> {
                LevelPlayNativeAd.c(target as LevelPlayNativeAd)
            }
            21 -> {
                com.my.tracker.obfuscated.w0_2.a(target as com.my.tracker.obfuscated.w0_2)
            }
            22 -> {
                OfferRequest.c(target as OfferRequest)
            }
            23 -> {
                (target as AdLoadTimer).loadAdTimeout()
            }
            24 -> {
                LoadModuleDecoratorTimeout.a(target as LoadOperationState)
            }
            25 -> {
                ShowOperationState.a(target as ShowOperationState)
            }
            26 -> {
                BannerView.a(target as BannerView)
            }
            27 -> {
                com.vungle.ads.L_2.b.a(target as com.vungle.ads.L_2)
            }
            28 -> {
                com.vungle.ads.internal.c_2.a.b(target as com.vungle.ads.internal.c_2)
            }
            else -> {
                // Every id without its own branch lands here, including 6, 7, negatives and values
                // above 28, so a wrong id surfaces as a ClassCastException from this cast.
                com.vungle.ads.internal.util.a_2.a(target as com.vungle.ads.internal.util.a_2)
            }
        }
    }
}
