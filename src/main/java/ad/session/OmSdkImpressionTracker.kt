/*
 * Forwards playback events of one ad impression to an Open Measurement session and manages that
 * session's lifecycle. startSession, through createSession, must run first: it builds the OM ad
 * session with its ad events and media events, wraps them in omSession and starts it; until that
 * succeeds every notify method finds omSession null and either does nothing or logs a warning.
 * Each notify method asks the session's signal for an events object and publishes one media event
 * through it, swallowing or logging any exception so tracking failures never reach the caller.
 * Quartile flags kept on omSession are rearmed by notifyVideoStarted, and releaseTracker tears
 * down the separate view tracker.
 */
package ad.session

import logging.SessionLog as Logger
import org.json.JSONObject
import util.Checks

class OmSdkImpressionTracker(
    val openMeasurementManager: OpenMeasurementManager,
    val openMeasurementSessionBuilder: AdSessionFactory
) : ImpressionTracker.OmSdk {
    /**
     * Current OM session; replaced by each createSession, and left null when no session could be
     * built.
     */
    var omSession: OmSession? = null
    /**
     * Cleared by releaseTracker, which cancels its job and detaches its listener.
     */
    var viewTracker: ViewTracker? = null

    override fun startSession(
        mtype: MediaType,
        target: BaseWebView,
        scripts: List<OmVerificationResource>
    ) {
        // Any exception from createSession, including from manager initialization or closing the
        // previous session, is dropped, so a failed start leaves omSession either null or
        // unchanged.
        try {
            createSession(mtype, target, scripts)
        } catch (e: Exception) {
        }
    }

    /**
     * Publishes a playerStateChange media event carrying the state under the JSON key "state";
     * unlike pause or resume it neither logs failures nor warns when there is no session.
     */
    override fun notifyPlayerStateChange(state: PlayerStateTrack) {
        omSession?.run {
            try {
                // A null result from signal means the event is skipped silently.
                val events = signal("signalMediaStateChange state: ${state.name}")
                if (events != null) {
                    val session = events.session
                    Checks.checkSession(session)
                    val data = JSONObject()
                    JsonUtils.put(data, "state", state)
                    session.publisher.publishMediaEvent("playerStateChange", data)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The try-catch is the run block's value and evaluates to Unit, so the elvis warning fires
     * only when omSession itself is null, not when signal returns null.
     */
    override fun notifyVideoResumed() {
        omSession?.run {
            try {
                val events = signal("signalMediaResume")
                if (events != null) {
                    val session = events.session
                    Checks.checkSession(session)
                    session.publisher.publishMediaEvent("resume", null)
                }
            } catch (e: Exception) {
                Logger.error(OmSessionTag.TAG, "Error: $e")
            }
        } ?: Logger.warn(OmTrackerTag.TAG, "onImpressionNotifyVideoResumed missing om tracker")
    }

    override fun notifyVideoPaused() {
        omSession?.run {
            try {
                val events = signal("signalMediaPause")
                if (events != null) {
                    val session = events.session
                    Checks.checkSession(session)
                    session.publisher.publishMediaEvent("pause", null)
                }
            } catch (e: Exception) {
                Logger.error(OmSessionTag.TAG, "Error: $e")
            }
        } ?: Logger.warn(OmTrackerTag.TAG, "onImpressionNotifyVideoPaused missing om tracker")
    }

    override fun notifyVideoStarted(duration: Float, volume: Float) {
        omSession?.run {
            // A new start rearms all three quartile flags, so each quartile event can be sent
            // again once per playback.
            firstQuartileSent = false
            midpointSent = false
            thirdQuartileSent = false
            try {
                signal("signalMediaStart duration: $duration and volume $volume")
                    ?.notifyStart(duration, volume)
            } catch (e: Exception) {
                Logger.error(OmSessionTag.TAG, "Error: $e")
            }
            // Without this Unit the run block would end with the safe call, which yields null
            // whenever signal returns null, and the elvis would then log a missing-tracker warning
            // although a session exists.
            Unit
        } ?: Logger.warn(OmTrackerTag.TAG, "onImpressionNotifyVideoStarted missing om tracker")
    }

    override fun notifyVideoComplete() {
        omSession?.run {
            try {
                val events = signal("signalMediaComplete")
                if (events != null) {
                    val session = events.session
                    Checks.checkSession(session)
                    session.publisher.publishMediaEvent("complete", null)
                }
                // completed is set whenever no exception occurred, even if signal returned null
                // and nothing was published.
                completed = true
            } catch (e: Exception) {
                Logger.error(OmSessionTag.TAG, "Error: $e")
            }
        } ?: Logger.warn(OmTrackerTag.TAG, "onImpressionNotifyVideoComplete missing om tracker")
    }

    /**
     * Each quartile is published at most once per start; for example, FIRST arriving twice after
     * notifyVideoStarted sends firstQuartile only on the first call, and MIDDLE or THIRD are
     * unaffected by it.
     */
    override fun notifyQuartile(quartile: QuartileState) {
        omSession?.run {
            when (quartile) {
                QuartileState.FIRST -> {
                    try {
                        if (!firstQuartileSent) {
                            val events = signal("signalMediaFirstQuartile")
                            if (events != null) {
                                val session = events.session
                                Checks.checkSession(session)
                                session.publisher.publishMediaEvent("firstQuartile", null)
                            }
                            // Set outside the null check, so a null events object still counts as
                            // sent, but an exception thrown earlier skips this line and lets a
                            // later call retry.
                            firstQuartileSent = true
                        }
                    } catch (e: Exception) {
                    }
                }

                QuartileState.MIDDLE -> {
                    try {
                        if (!midpointSent) {
                            val events = signal("signalMediaMidpoint")
                            if (events != null) {
                                val session = events.session
                                Checks.checkSession(session)
                                session.publisher.publishMediaEvent("midpoint", null)
                            }
                            midpointSent = true
                        }
                    } catch (e: Exception) {
                    }
                }

                QuartileState.THIRD -> {
                    try {
                        if (!thirdQuartileSent) {
                            val events = signal("signalMediaThirdQuartile")
                            if (events != null) {
                                val session = events.session
                                Checks.checkSession(session)
                                session.publisher.publishMediaEvent("thirdQuartile", null)
                            }
                            thirdQuartileSent = true
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Buffer start and finish go straight to the events object's notify methods instead of
     * publishMediaEvent; failures are dropped and a missing session is ignored without a warning.
     */
    override fun notifyBufferChange(isBuffering: Boolean) {
        omSession?.run {
            if (isBuffering) {
                try {
                    signal("signalMediaBufferStart")?.notifyBufferStart()
                } catch (e: Exception) {
                }
            } else {
                try {
                    signal("signalMediaBufferFinish")?.notifyBufferFinish()
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun notifyVolumeChanged(volume: Float) {
        omSession?.run {
            try {
                signal("signalMediaVolumeChange volume: $volume")
                    ?.notifyVolume(volume)
            } catch (e: Exception) {
                Logger.error(OmSessionTag.TAG, "Error: $e")
            }
            // Same reason as in notifyVideoStarted: keeps the run block non-null so the warning
            // marks only a missing session.
            Unit
        } ?: Logger.warn(OmTrackerTag.TAG, "onImpressionNotifyVolumeChanged missing om tracker")
    }

    /**
     * Cancels the view tracker's job, detaches its pre-draw listener, drops its references and
     * then forgets the tracker; with no tracker it does nothing, and the OM session itself is not
     * closed here.
     */
    override fun releaseTracker() {
        viewTracker?.run {
            job?.cancel(null)
            job = null
            val observer = view.get()
            // The listener is removed only when the reference still yields an observer and that
            // observer is alive; otherwise removal is skipped.
            if (observer != null && observer.isAlive) {
                observer.removeOnPreDrawListener(listener)
            }
            view.clear()
            target = null
        }
        viewTracker = null
    }

    /**
     * Preconditions checked inside the try are that the OM SDK is activated, the configuration and
     * context are non-null and the new session has no ad events yet; breaking any of them, or any
     * other exception, makes the holder null and leaves omSession null.
     */
    fun createSession(
        mType: MediaType,
        target: BaseWebView,
        scripts: List<OmVerificationResource>
    ) {
        openMeasurementManager.initialize()
        // The old session is closed and cleared before building, so a failed build never leaves a
        // stale session receiving events.
        omSession?.close()
        omSession = null

        val partner = OpenMeasurementManager.partner()
        val omSdkVersion = openMeasurementManager.version()
        // Without an active tracker the context is built as inactive and with no tracker scripts.
        val isActive = openMeasurementManager.activeTracker.get()?.state?.active ?: false
        val trackerScripts = openMeasurementManager.activeTracker.get()?.state?.scripts ?: emptyList()

        val sessionHolder: AdSessionFactory.OMSessionHolder? = try {
            val configuration = AdSessionFactory.buildAdSessionVideoConfig(mType)
            val context = AdSessionFactory.buildAdSessionContext(
                partner,
                mType,
                target,
                omSdkVersion,
                scripts,
                trackerScripts,
                isActive
            )
            if (!OmAdSession.sdk.isActivated) {
                throw IllegalStateException("Method called before OM SDK activation")
            }
            Checks.ensureNotNull(configuration, "AdSessionConfiguration is null")
            Checks.ensureNotNull(context, "AdSessionContext is null")
            val session = OmAdSessionImpl(configuration!!, context!!)
            session.registerAdView(target)
            if (session.publisher.adEvents != null) {
                throw IllegalStateException("AdEvents already exists for AdSession")
            }
            Checks.checkSessionForEvents(session)
            val adEvents = OmEvents(session, 0)
            session.publisher.adEvents = adEvents
            val mediaEvents = AdSessionFactory.createMediaEvents(mType, session)
            val output = AdSessionFactory.OMSessionHolder()
            output.omSession = session
            output.omAdEvents = adEvents
            output.mediaEvents = mediaEvents
            output
        } catch (e: Exception) {
            null
        }

        sessionHolder?.let {
            omSession = OmSession(it, openMeasurementManager.isEnabled())
        }

        omSession?.run {
            // Starting the session and the initial buffer-start notification each run only when
            // isEnabled is true; their failures are dropped, so a failed start still lets the
            // buffer-start attempt run.
            if (!isEnabled) {
                return@run
            }
            try {
                holder.omSession?.start()
            } catch (e: Exception) {
            }

            if (!isEnabled) {
                return@run
            }
            try {
                holder.omAdEvents?.notifyBufferStart()
            } catch (e: Exception) {
            }
        }
    }
}
