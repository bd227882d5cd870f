/*
 * Carries out one queued action per instance, choosing the branch by the integer kind given at
 * construction and casting target and argument to the types that branch expects. A target or
 * argument of the wrong type fails with ClassCastException at the cast. The branches cover several
 * areas: playback-update bookkeeping on a media engine; forwarding events to audio, video, DRM and
 * state listeners; ad loading, showing and caching callbacks; Facebook SDK background work such as
 * the install ping, user-data storage and view-tree indexing; and item selection or navigation in
 * keyboard customization fragments. The class keeps no state of its own, and every change it makes
 * lands on the target object or on shared preferences.
 */
package app.dispatch

import ads.preload.interstitial.AdManager
import ads.preload.interstitial.ConditionalRunnable
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.widget.FrameLayout
import android.widget.ImageView
import app.adcallback.CacheCallback
import app.adcallback.EventCallback
import app.adcallback.ShowCallback
import app.adchoices.AdChoicesParser
import app.adevents.AdEvent
import app.adevents.CacheError
import app.adevents.ShowError
import app.adformats.CachedAd
import app.analytics.Analytics
import app.audio.AudioEventListener
import common.AdLog
import app.config.Config
import crash.CrashLogger
import app.drm.DrmEventListener
import app.drm.DrmSessionProvider
import app.events.ActivityPayloads
import app.indexing.ViewTreeIndexer
import app.keyboard.config.ConfigFailure
import app.keyboard.config.FacebookSdk
import app.keyboard.config.RequestBatch
import app.keyboard.navigateSafely
import app.listeners.StateListener
import app.messaging.MessageChannel
import app.scheduling.TokenTimeoutTask
import app.support.CacheEvent
import app.support.TableChangeTracker
import app.tasks.CompositeTimeline
import app.tasks.MediaPlayerEngine
import app.tasks.MediaSourceEvent
import app.tasks.TaskUpdates
import app.tracking.StateTracker
import app.ui2.BackgroundCustomizeFragment
import app.ui2.RocketCustomizeFragment
import app.ui2.KeyboardPreviewV2FragmentArgs
import app.ui2.PreviewKeyboardArgs
import app.ui2.ResultFlowerFragmentArgs
import app.ui2.UfoCustomizeFragment
import app.ui2.TrendingPreviewFragmentArgs
import androidx.media3.common.util.Assertions
import app.video.VideoEventListener
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.braly.ads.NativeAdView
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.pelsarix.drawing.letter.keyboard.R
import com.pelsarix.drawing.letter.keyboard.data.model.CategoryLanguage
import com.pelsarix.drawing.letter.keyboard.data.model.CollectionCreate
import com.pelsarix.drawing.letter.keyboard.data.model.CustomizeItem
import com.pelsarix.drawing.letter.keyboard.data.model.TrendingTheme
import com.pelsarix.drawing.letter.keyboard.ui.fragment.HomeFragmentV2
import com.pelsarix.drawing.letter.keyboard.ui.fragment.ListCategorySpaceLanguageFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.MyCollectionFragment
import org.json.JSONException
import org.json.JSONObject
import java.util.Arrays

// Runs one of several deferred actions, selected by kind, on the given target and argument.
class DispatchRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * Each call runs exactly one branch. The branches run in sequence on the calling thread, and
     * only kind 14 posts its work to another thread.
     */
    override fun run() {
        // Any kind without a branch of its own falls to the else branch, which treats target as a
        // MessageChannel.Sender.
        when (kind) {
            // A null Typeface is passed to the callback unchanged.
            0 -> (target as FontLoader.TypefaceCallback).onTypefaceReady(argument as Typeface?)
            2 -> {
                val mediaPlayerEngine = target as MediaPlayerEngine
                val updateInfo = argument as TaskUpdates.UpdateInfo
                // The acknowledgements carried by this update are subtracted first, and the new
                // count is read afterwards. For example, 3 pending minus 2 carried leaves 1, so
                // only the discontinuity and play-when-ready reason are recorded now, and the next
                // update carrying 1 brings the count to 0 and applies the playback info.
                mediaPlayerEngine.pendingOperationAcks -= updateInfo.operationAcks
                val pendingAcks = mediaPlayerEngine.pendingOperationAcks
                // The discontinuity flag stays set across several updates until it is consumed
                // below. The reason stored is always the one from the most recent update.
                if (updateInfo.positionDiscontinuity) {
                    mediaPlayerEngine.pendingDiscontinuityReason = updateInfo.discontinuityReason
                    mediaPlayerEngine.hasPendingDiscontinuity = true
                }
                if (updateInfo.hasPlayWhenReadyChangeReason) {
                    mediaPlayerEngine.pendingPlayWhenReadyChangeReason = updateInfo.playWhenReadyChangeReason
                }
                // Playback info is applied only once every outstanding operation has been
                // acknowledged.
                if (pendingAcks == 0) {
                    val androidMediaTimeline = updateInfo.playbackInfo.timeline
                    // When the timeline goes from non-empty to empty, the masking window index
                    // resets to -1 and its position to 0.
                    if (!mediaPlayerEngine.playbackInfo.timeline.isEmpty() && androidMediaTimeline.isEmpty()) {
                        mediaPlayerEngine.maskingWindowIndex = -1
                        mediaPlayerEngine.maskingWindowPositionMs = 0L
                    }
                    if (!androidMediaTimeline.isEmpty()) {
                        // A non-empty timeline is assumed to be a CompositeTimeline. The state
                        // check throws IllegalStateException unless there is exactly one child
                        // timeline per media source holder.
                        val asList = Arrays.asList(*(androidMediaTimeline as CompositeTimeline).childTimelines)
                        Assertions.checkState(asList.size == mediaPlayerEngine.mediaSourceHolders.size)
                        var i2 = 0
                        while (i2 < asList.size) {
                            // Children are matched to holders by position, so the order of both
                            // lists must agree.
                            mediaPlayerEngine.mediaSourceHolders.get(i2).timeline = asList[i2]
                            i2++
                        }
                    }
                    if (mediaPlayerEngine.hasPendingDiscontinuity) {
                        // This counts as a discontinuity unless the period is unchanged and the
                        // requested content position equals the engine's current position.
                        val positionDiscontinuity = !(updateInfo.playbackInfo.periodId == mediaPlayerEngine.playbackInfo.periodId && updateInfo.playbackInfo.requestedContentPositionUs == mediaPlayerEngine.playbackInfo.positionUs)
                        val discontinuityPositionUs: Long = if (positionDiscontinuity) {
                            // For an empty timeline or an ad period, the requested position is
                            // used as is. Otherwise the period's offset in its window is added: a
                            // request of 5_000_000 with an offset of 2_000_000 gives 7_000_000.
                            if (androidMediaTimeline.isEmpty() || updateInfo.playbackInfo.periodId.isAd()) {
                                updateInfo.playbackInfo.requestedContentPositionUs
                            } else {
                                val playbackInfo = updateInfo.playbackInfo
                                val period = mediaPlayerEngine.period
                                // This fills the engine's reused period object, which is read on
                                // the next line.
                                androidMediaTimeline.getPeriodByUid(playbackInfo.periodId.periodUid, period)
                                updateInfo.playbackInfo.requestedContentPositionUs + period.positionInWindowUs
                            }
                        } else {
                            -9223372036854775807L
                        }
                        // The flag is cleared before the update so a later update does not report
                        // the same discontinuity again.
                        mediaPlayerEngine.hasPendingDiscontinuity = false
                        // This call and the one in the else branch pass the same fixed 1, -1 and
                        // false arguments. They differ only in the discontinuity flag and
                        // position.
                        mediaPlayerEngine.updatePlaybackInfo(updateInfo.playbackInfo, 1, mediaPlayerEngine.pendingPlayWhenReadyChangeReason, positionDiscontinuity, mediaPlayerEngine.pendingDiscontinuityReason, discontinuityPositionUs, -1, false)
                    } else {
                        mediaPlayerEngine.updatePlaybackInfo(updateInfo.playbackInfo, 1, mediaPlayerEngine.pendingPlayWhenReadyChangeReason, false, mediaPlayerEngine.pendingDiscontinuityReason, -9223372036854775807L, -1, false)
                    }
                }
            }
            3 -> {
                // A null event is passed to the listener unchanged.
                val dispatcher = target as AudioEventListener.EventDispatcher
                val event = argument as MediaSourceEvent?
                dispatcher.listener.onEnabled(event)
            }
            4 -> {
                val reference = target as DrmSessionProvider.PreacquiredSession
                val mediaFormat = argument as androidx.media3.common.a_2?
                val manager = reference.outer
                // A session is acquired only while the manager's prepareCount is nonzero and this
                // reference has not been released. The `!!` throws if the playback looper is null.
                if (manager.prepareCount != 0 && !reference.isReleased) {
                    // The acquired session is stored on the reference, which is then added to the
                    // manager's preacquiredSessions.
                    reference.session = manager.acquireSession(manager.playbackLooper!!, reference.eventDispatcher, mediaFormat, false)
                    manager.preacquiredSessions.add(reference)
                }
            }
            5 -> {
                // The argument is the listener that gets called, while the window index and period
                // id come from the target dispatcher.
                val dispatcher = target as DrmEventListener.EventDispatcher
                (argument as DrmEventListener).onDrmEvent(dispatcher.windowIndex, dispatcher.mediaPeriodId)
            }
            6 -> {
                AdLog.log(target)
                // always fails after the call above
                throw NullPointerException()
            }
            7 -> {
                val dispatcher = target as VideoEventListener.EventDispatcher
                val event = argument as MediaSourceEvent?
                dispatcher.listener.onEnabled(event)
            }
            8 -> {
                target as TableChangeTracker
                val tables = argument as Array<String>
                // copies the table names and then always fails
                Arrays.copyOf(tables, tables.size)
                throw NullPointerException()
            }
            9 -> {
                // The token is stopped on the task's launcher with a fixed 3 as the second
                // argument.
                val timeoutTask = target as TokenTimeoutTask
                val token = argument as AdChoicesParser
                timeoutTask.launcher.stopWork(token, 3)
            }
            10 -> {
                val tracker = argument as StateTracker
                // Listeners are notified in list order. currentState is read again for each
                // listener, so a change during the loop reaches only the listeners that follow it.
                val iterator = (target as List<StateListener>).iterator()
                while (iterator.hasNext()) {
                    iterator.next().onStateChanged(tracker.currentState)
                }
            }
            11 -> {
                ImageViewUtils.b(target as ImageView?, argument as Bitmap?)
            }
            12 -> {
                (target as NativeAdView).removeView(argument as FrameLayout?)
            }
            13 -> {
                // The load is marked complete before checking for a show request, so a request
                // made earlier is honoured now. A request that arrives later sees isLoadComplete
                // already set.
                val adManager = target as AdManager
                val activity = argument as Activity
                adManager.isLoadComplete = true
                if (adManager.isShowRequested) {
                    adManager.showAd(activity)
                }
            }
            14 -> {
                (target as Activity).runOnUiThread(ConditionalRunnable(argument as Runnable?, 1))
            }
            15 -> {
                (target as ShowCallback).onShowError(ShowError(2))
            }
            16 -> {
                val callback = target as CacheCallback
                val ad = argument as CachedAd
                // The event carries a null first value and the cached ad, and the error code is a
                // fixed 8. The callback must also be the c_2 type, or the cast fails.
                val cacheEvent = CacheEvent(null, ad)
                val cacheError = CacheError(8)
                (callback as com.google.ads.mediation.chartboost.c_2).d(cacheEvent, cacheError)
            }
            17 -> {
                (target as EventCallback).onEvent(argument as AdEvent)
            }
            18 -> {
                val vApplicationId = target as Context
                val vAppId = argument as String

                // Nothing runs while CrashLogger reports the FacebookSdk class as crashing.
                if (CrashLogger.isCrashing(FacebookSdk)) {
                    return
                }
                // The inner catch drops any Exception from the ping. Only Throwables that are not
                // Exceptions reach the outer handler, which passes them to CrashLogger.
                try {
                    try {
                        val attributionIdentifiers =
                            com.facebook.internal.a_2.a_3.a(vApplicationId)
                        val sharedPreferences = vApplicationId.getSharedPreferences(
                            "com.facebook.sdk.attributionTracking",
                            Context.MODE_PRIVATE
                        )
                        // The key is per app id, and the default of 0 means no successful ping has
                        // been stored for that id.
                        val pingKey = "ping" + vAppId
                        val lastPing = sharedPreferences.getLong(pingKey, 0)
                        val jsonObject: JSONObject? = try {
                            ActivityPayloads.build(
                                ActivityPayloads.ActivityType.MOBILE_INSTALL_EVENT,
                                attributionIdentifiers,
                                com.facebook.appevents.h_2.a_2.a(vApplicationId),
                                FacebookSdk.isEventDataUsageLimited(vApplicationId),
                                vApplicationId
                            )
                        } catch (e: JSONException) {
                            throw ConfigFailure("An error occurred while publishing install.", e)
                        }
                        // The request path is the app id followed by "/activities".
                        val installActivityPath = String.format("%s/activities", vAppId)
                        val postRequest = GraphRequest.c_2.h(
                            null,
                            installActivityPath,
                            jsonObject,
                            null
                        )
                        // The request is always built but only sent when no ping time is stored.
                        // The time is saved only when the error value is null, so a failed ping is
                        // sent again on a later run.
                        if (lastPing == 0L) {
                            val graphResponse = postRequest.c()
                            val error = graphResponse.c
                            if (error == null) {
                                val editor = sharedPreferences.edit()
                                editor.putLong(pingKey, System.currentTimeMillis())
                                editor.apply()
                            }
                        }
                    } catch (e: Exception) {
                        // a failed install ping is ignored
                    }
                } catch (th: Throwable) {
                    CrashLogger.handleThrowable(FacebookSdk, th)
                }
            }
            19 -> {
                val callback = target as RequestBatch.Callback
                (callback as RequestBatch.ProgressCallback).onProgress()
            }
            20 -> {
                val name = target as String
                val value = argument as String
                // This uses the same crash guard as kind 18, here keyed on the r_2 class.
                if (CrashLogger.isCrashing(com.facebook.appevents.r_2::class.java)) {
                    return
                }
                try {
                    if (!com.facebook.appevents.r_2.d.get()) {
                        com.facebook.appevents.r_2.a.b()
                    }
                    // The name and value are stored with apply, so the write to disk happens
                    // asynchronously.
                    val edit = com.facebook.appevents.r_2.c.edit()
                    edit.putString(name, value).apply()
                } catch (e: Throwable) {
                    CrashLogger.handleThrowable(com.facebook.appevents.r_2::class.java, e)
                }
            }
            21 -> {
                val string = target as String
                val cloudBridge = argument as ViewTreeIndexer

                if (CrashLogger.isCrashing(ViewTreeIndexer::class.java)) {
                    return
                }
                try {
                    // The checksum is taken over the string's bytes in
                    // Charsets.UTF_8.
                    val bytes = string.toByteArray(Charsets.UTF_8)
                    // The checksum is compared with the indexer's last one, and the request is
                    // skipped when the two match.
                    val checksum = com.facebook.internal.D_2.s("MD5", bytes)
                    val currentAccessToken = AccessToken.b_2.b()
                    // A null checksum always sends the request. The new checksum is passed along
                    // with it.
                    if (checksum == null || checksum != cloudBridge.lastChecksum) {
                        cloudBridge.sendIndexingRequest(
                            ViewTreeIndexer
                            .RequestFactory.create(
                                    string,
                                    currentAccessToken,
                                    FacebookSdk.getApplicationId()
                                ), checksum
                        )
                    }
                } catch (e: Throwable) {
                    CrashLogger.handleThrowable(ViewTreeIndexer::class.java, e)
                }
            }
            22 -> {
                (target as com.facebook.internal.p_2.b_2).onSuccess()
            }

            23 -> {
                (target as BackgroundCustomizeFragment).onItemSelected(argument as CustomizeItem)
            }

            24 -> {
                val fragment = target as RocketCustomizeFragment
                val item = argument as CustomizeItem
                // With a null viewModel the selection is skipped, but the analytics event is still
                // logged. The event name joins the parts without a separator, giving
                // "click_choose_detail_1rocket". requireContext throws if the fragment is
                // detached.
                fragment.viewModel?.selectRocket(item)
                Analytics.logEvent(fragment.requireContext(),
                    "click_choose_detail_1" + "rocket",
                    null)
            }

            25 -> {
                val fragment = target as UfoCustomizeFragment
                val item = argument as CustomizeItem
                // This mirrors kind 24 and logs "click_choose_detail_1ufo".
                fragment.viewModel?.selectUfo(item)
                Analytics.logEvent(fragment.requireContext(),
                    "click_choose_detail_1" + "ufo",
                    null)
            }

            26 -> {
                val fragment = target as HomeFragmentV2
                val theme: TrendingTheme = argument as TrendingTheme

                // The trending theme goes into the argument bundle for the global_customize
                // destination.
                val args = TrendingPreviewFragmentArgs(theme).toBundle()
                fragment.navigateSafely(R.id.global_customize, args)
            }

            27 -> {
                val fragment = target as ListCategorySpaceLanguageFragment
                val category = argument as CategoryLanguage

                // The remote config flag picks between two preview destinations. Both receive the
                // category with a null second argument.
                if (Config.isEnabled("enable_keyboard_preview_list")) {
                    fragment.navigateSafely(2131362382, KeyboardPreviewV2FragmentArgs(category, null).toBundle())
                } else {
                    fragment.navigateSafely(2131362773, PreviewKeyboardArgs(category, null).toBundle())
                }
            }

            28 -> {
                val fragment = target as MyCollectionFragment
                val item = argument as CollectionCreate

                // The result screen opens with the fixed label "Detail", the item's path and the
                // false and null values shown.
                val args = ResultFlowerFragmentArgs(
                    "Detail",
                    item.path,
                    false,
                    null,
                    false
                ).toBundle()
                fragment.navigateSafely(R.id.resultFlowerFragment, args)
            }

            else -> {
                // The text may be null and is passed to the sender's receiver as is.
                val sender = target as MessageChannel.Sender
                val text = argument as String?
                sender.receiver.receive(text)
            }
        }
    }
}
