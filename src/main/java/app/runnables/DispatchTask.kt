/*
 * Runs one deferred action against a single untyped target, and the integer kind fixed at
 * construction picks which action. Each branch casts the target to the type its kind expects, so a
 * kind paired with a target of another type ends in a ClassCastException when run. The task holds
 * no state beyond these two values, and a branch reads or changes only its target and the static
 * helpers it calls. Kinds 0 and 2 to 28 have their own branches; any other value, including 1 and
 * negatives, falls to the last branch, which expects a PreviewSetWallpaperFragment.
 */
package app.runnables

import analytics.EventAction
import analytics.HostFragment
import ad.session.AdEvent
import ad.session.AdEventType
import ad.session.AdRenderCallback
import ad.session.AdRenderRequest
import ad.session.ConnectivityChecker
import ads.preload.interstitial.FullScreenAdFragment
import android.util.Log
import android.view.View
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.work.impl.background.systemalarm.c_2
import app.dialogs.WallpaperSuccessDialog
import app.keyboard.popBackStackTo
import app.net.NetworkRequest
import renderer.Renderer
import renderer.TimedRenderer
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.facebook.appevents.f_2
import com.facebook.appevents.l_2
import com.pelsarix.drawing.letter.keyboard.ui.fragment.CreatePelsaRixFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.KeyboardPreviewV2Fragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.LanguageFragment
import com.pelsarix.drawing.letter.keyboard.ui.fragment.PreviewSetWallpaperFragment
import filters.ViewFilter
import codec.AsyncCounter
import display.ViewConfig
import loading.Flagged
import services.ServiceController
import services.ServiceStateHolder
import banner.BannerView2
import errors.AdErrors
import tracking.ClickTracker
import tracking.ViewHierarchy
import tracking.ViewTracker
import samples.SampleQueue
import jobs.Job
import uploads.UploadTask
import crash.CrashLogger
import androidx.media3.common.util.Assertions

/**
 * The target is cast only inside run, so a mismatch shows up on the thread that runs the task, not
 * when the task is built.
 */
class DispatchTask(private val target: Any, private val kind: Int) : Runnable {
	override fun run() {
		when (kind) {
			0 -> {
				// Only failures whose message matches one of the two strings below exactly are
				// swallowed; any other message, including null, is rethrown.
				try {
					(target as NativeBackupManager).onBackPressed()
				} catch (ise: IllegalStateException) {
					if (ise.message != "Can not perform this action after onSaveInstanceState") throw ise
				} catch (npe: NullPointerException) {
					if (npe.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") throw npe
				}
			}

			2 -> (target as NetworkRequest).update(false)
			3 -> (target as androidx.emoji2.text.g_2.b_2).c()
			4 -> {
				// The same bundle is both the event payload and the data inside the EventAction.
				// The listeners are released only if sendEvent returns normally.
				val hostFragment = target as HostFragment
				val bundle = hostFragment.createEventData()
				hostFragment.sendEvent(bundle, 1028, EventAction(bundle, 0))
				hostFragment.listeners.release()
			}

			5 -> {
				val hlsMediaPlaylist = target as TimedRenderer
				// The skip is reported only once the accumulated value reaches 300000, and then
				// the counter restarts at zero; 299999 leaves both the flag and the counter
				// untouched. The listener cast fails if a listener of another type is attached.
				if (hlsMediaPlaylist.skippedDurationUs >= 300000L) {
					(hlsMediaPlaylist.listener as Renderer.RenderListener).outer.skipReported = true
					hlsMediaPlaylist.skippedDurationUs = 0L
				}
			}

			6 -> {
				val mediaSource = target as DashMediaSource
				val companion = DashMediaSource.Q
				mediaSource.x(false)
			}

			7 -> {
				val asyncCounter = target as AsyncCounter
				// The counter is read and changed only under the lock, and nothing happens after
				// shutdown. A pendingCount of 1 becomes 0 and runs flush. A pendingCount of 0
				// becomes -1 and stores an IllegalStateException instead of throwing it. The inner
				// synchronized on the same lock re-enters, because JVM monitors are reentrant.
				synchronized(asyncCounter.lock) {
					if (!asyncCounter.shutDown) {
						val remaining = asyncCounter.pendingCount - 1
						asyncCounter.pendingCount = remaining.toLong()
						if (remaining <= 0L) {
							if (remaining < 0L) {
								val exception = IllegalStateException()
								synchronized(asyncCounter.lock) { asyncCounter.pendingException = exception }
							} else {
								asyncCounter.flush()
							}
						}
					}
				}
			}

			8 -> {
				val flagged = target as Flagged
				// A released loader does not ask its callback to continue loading.
				if (!flagged.released) {
					flagged.callback.onContinueLoadingRequested(flagged)
				}
			}

			9 -> {
				val sampleQueue = target as SampleQueue
				// Each run consumes one pending flush. Only the run that brings the count to
				// exactly zero resets the track output, and a count below zero throws with the new
				// negative count as its message.
				val remaining = sampleQueue.pendingFlushCount - 1
				sampleQueue.pendingFlushCount = remaining
				if (remaining <= 0) {
					if (remaining < 0) {
						throw IllegalStateException(sampleQueue.pendingFlushCount.toString())
					}
					val metadataTrackOutput = sampleQueue.trackOutput
					Assertions.checkNotNull(metadataTrackOutput)
					val timestamps = metadataTrackOutput.timestamps
					// Setting head and size to zero empties the timestamp buffer without clearing
					// its storage.
					timestamps.head = 0
					timestamps.size = 0
					metadataTrackOutput.lastTimestampUs = -9223372036854775807L
					val startPositions = metadataTrackOutput.startPositions
					// The size check keeps the !! after the loop from failing on an empty queue.
					// With three entries, two polls leave one, which is then re-added under the
					// key 0L.
					if (synchronized(startPositions) { startPositions.size } > 0) {
						Assertions.checkArgument(synchronized(startPositions) { startPositions.size } > 0)
						// keep only the newest entry, re-added at position 0
						while (synchronized(startPositions) { startPositions.size } > 1) {
							startPositions.poll()
						}
						val mediaSample = startPositions.poll()!!
						startPositions.add(0L, mediaSample)
					}
					// If a sample is already pending, all queued samples are dropped and run
					// returns, leaving pendingSample unchanged.
					if (metadataTrackOutput.pendingSample != null) {
						metadataTrackOutput.samples.clear()
						return
					}
					val samples = metadataTrackOutput.samples
					if (synchronized(samples) { samples.size } > 0) {
						Assertions.checkArgument(synchronized(samples) { samples.size } > 0)
						// Otherwise all but one queued sample are discarded, and the last one
						// polled becomes the pending sample; an empty queue leaves pendingSample
						// null.
						while (synchronized(samples) { samples.size } > 1) {
							samples.poll()
						}
						val newestSample = samples.poll()!!
						metadataTrackOutput.pendingSample = newestSample
					}
				}
			}

			10 -> {
				target as ServiceController
				throw NullPointerException()
			}

			11 -> {
				target as ServiceStateHolder
				throw NullPointerException()
			}

			12 -> c_2.b(target as c_2)
			13 -> (target as Job).cancel(null)
			14 -> {
				val uploadTask = target as UploadTask
				val semaphore = uploadTask.semaphore
				val outputStream = uploadTask.output
				// Nothing is written when the upload has no output stream.
				if (outputStream != null) {
					try {
						// The semaphore keeps writes of the current state from interleaving; an
						// interrupt skips this write without reporting it, and releases no permit.
						semaphore.acquire()
						try {
							outputStream.write(uploadTask.state.current())
						} finally {
							// Because the release sits in finally, a failing write still returns
							// the permit; any exception other than InterruptedException then
							// propagates out of run.
							semaphore.release()
						}
					} catch (e: InterruptedException) {
						// ignore
					}
				}
			}

			15 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
			16 -> MessagingServiceImpl.c(target as AppLovinCommunicatorMessage)
			17 -> com.applovin.impl.mediation.g_2.l(target as com.applovin.impl.mediation.g_2)
			18 -> com.applovin.impl.sdk.network.b_2.e(target as com.applovin.impl.sdk.network.b_2)
			19 -> {
				val fullScreenAdFragment = target as FullScreenAdFragment
				val companion = FullScreenAdFragment
				// The countdown starts only if it has not been started yet.
				if (!fullScreenAdFragment.timerStarted) {
					fullScreenAdFragment.startCountdown()
				}
			}

			20 -> {
				val bannerView = target as BannerView2
				// The ?. call skips hiding when contentView is null.
				bannerView.contentView?.setVisibility(View.GONE)
			}

			21 -> (target as Runnable).run()
			22 -> {
				val adRenderRequest = target as AdRenderRequest
				val adResult = adRenderRequest.result
				val adState = adResult.state
				// The request is stored on the presenter before any check, so failure paths leave
				// it set as well. The checks run in order: connectivity, then a missing creative,
				// then missing assets. The first check that fails reports its reason and ends the
				// branch.
				if (adState != null) {
					val adPresenter = adRenderRequest.presenter
					adPresenter.renderRequest = adRenderRequest
					if (!ConnectivityChecker.isConnected(adPresenter.session.context)) {
						adPresenter.onShowFailed(adState, AdErrors.AdErrorReason.INTERNET_UNAVAILABLE_AT_SHOW)
					} else {
						val creativeData = adState.creative
						if (creativeData == null) {
							adPresenter.onLoadFailed(adState, AdErrors.AdErrorReason.NO_AD_FOUND)
						} else if (!adPresenter.assetCache.hasAssets(creativeData)) {
							adPresenter.onLoadFailed(adState, AdErrors.AdErrorReason.ASSET_MISSING)
						} else {
							// The start event is tracked only on the first render of this state,
							// and started is set before the event is sent.
							if (!adState.started) {
								adState.started = true
								adPresenter.trackEvent(
									AdEvent(
										AdEventType.Phase.START,
										"",
										adPresenter.placement.id,
										adState.requestId
									)
								)
							}
							// Template creatives go through the template loader, with a missing
							// URL or missing params passed as empty strings and AdRenderCallback
							// receiving the result. All other creatives are rendered directly.
							val creativeData2 = adState.creative
							if (creativeData2 != null && creativeData2.hasTemplate) {
								adPresenter.templateLoader.load(
									creativeData2.templateUrl ?: "",
									creativeData2.templateParams ?: "",
									true,
									AdRenderCallback(adPresenter, adState)
								)
							} else {
								adPresenter.render(adState)
							}
						}
					}
				} else {
					Log.e("AdApi", "Missing app request on render")
				}
			}

			23 -> {
				val logger = target as l_2
				val tag = f_2.a
				// Nothing runs while CrashLogger reports this class as crashing, and any throwable
				// from f_2.d goes to CrashLogger instead of propagating.
				if (!CrashLogger.isCrashing(f_2::class.java)) {
					try {
						f_2.d(logger)
					} catch (throwable: Throwable) {
						CrashLogger.handleThrowable(
							f_2::class.java,
							throwable
						)
					}
				}
			}

			24 -> {
				val viewTracker = target as ViewTracker
				val instances = ViewTracker.instances
				if (!CrashLogger.isCrashing(ViewTracker::class.java)) {
					try {
						// The weak activity reference is read twice, and both the root view and
						// the activity must be non-null before the views are walked.
						val rootView = ViewConfig.getRootView(viewTracker.activityRef.get())
						val activity = viewTracker.activityRef.get()
						if (rootView != null && activity != null) {
							for (view in ViewHierarchy.collectViews(rootView)) {
								if (!ViewFilter.isSensitive(view)) {
									val text = ViewHierarchy.getText(view)
									// Only non-sensitive views with 1 to 300 characters of text
									// get a click tracker, so a 301-character label is skipped.
									// Exceptions are dropped silently, while other throwables such
									// as Errors go to CrashLogger.
									if (text.length > 0 && text.length <= 300) {
										val trackedViews = ClickTracker.trackedViews
										ClickTracker.Companion.attach(view, rootView, activity.localClassName)
									}
								}
							}
						}
					} catch (e: Exception) {
						// ignored
					} catch (throwable: Throwable) {
						CrashLogger.handleThrowable(ViewTracker::class.java, throwable)
					}
				}
			}

			25 -> {
				val wallpaperSuccessDialog = target as WallpaperSuccessDialog
				wallpaperSuccessDialog.dismiss()
			}

			26 -> {
				val createPelsaRixFragment = target as CreatePelsaRixFragment
				createPelsaRixFragment.showExitDialog()
			}

			27 -> {
				val keyboardPreviewV2Fragment = target as KeyboardPreviewV2Fragment
				keyboardPreviewV2Fragment.popBackStackTo(null)
			}

			28 -> {
				val languageFragment = target as LanguageFragment
				languageFragment.popBackStackTo(null)
			}

			else -> {
				val previewSetWallpaperFragment = target as PreviewSetWallpaperFragment
				previewSetWallpaperFragment.navigateToSetWallpaper()
			}
		}
	}
}
