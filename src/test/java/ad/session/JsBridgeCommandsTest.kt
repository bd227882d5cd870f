/*
 * Robolectric tests of bridge commands. Fakes for the player, ad unit view and event sender record
 * each call in one list. Each test runs commands, then checks that list and the session's state.
 */
package ad.session

import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JsBridgeCommandsTest {
    /**
     * All the fakes share this list, so one assertion checks both which calls happened and their
     * order. JUnit builds a new instance per test, so each test starts with it empty.
     */
    private val calls = ArrayList<String>()
    private val player = object : VideoPlayer {
        override fun play() { calls += "play" }
        override fun pause() { calls += "pause" }
        override fun stop() { calls += "stop" }
        override fun unmute() { calls += "unmute" }
    }
    private val tracker = OmSdkImpressionTracker(OpenMeasurementManager(null, true), AdSessionFactory)
    private val session = AdSession(AdSession.Config(TYPE_SISTEMA), VideoController(tracker, player))
    private val view = object : AdUnitView {
        override val adUnit = session
        override fun onRewardedVideoCompleted() { calls += "rewarded" }
        override fun finish() { calls += "finish" }
    }
    private val sender = object : EventSender {
        // Wires the presenter to the session and the view, so commands given this sender have an
        // impression to act on.
        override var impression: Any? = AdPresenter(AdPresenter.Ad("ad1")).also { it.session = session; it.adUnitView = view }
        override var listener: Any? = null
        override var videoDuration = 0f
        override fun send(event: JSONObject) { calls += "send " + event.getString("event_name") }
        override fun sendError(error: JSONObject) { calls += "error" }
    }

    @Test
    fun commandsFromTemplateJsonDriveTheImpression() {
        VideoDurationCommand(sender, JSONObject("""{"duration":12.5}""")).invoke()
        // The JSON's 12.5 seconds is stored as 12500, so the duration is kept in milliseconds.
        assertEquals(12500f, session.config.storage.totalDuration)
        PauseVideoCommand(sender).invoke()
        PlayVideoAction(sender).invoke()
        repeat(3) { RewardedCompletionAction(sender).invoke() }
        SendEventTask(sender, JSONObject("""{"event_name":"click"}""")).invoke()
        SessionFinishAction(sender).invoke()
        CloseVideoCommand(sender).invoke()
        // The three completion calls produce two rewarded entries, and the close command adds stop
        // last.
        assertEquals(listOf("pause", "play", "rewarded", "rewarded", "send click", "finish", "stop"), calls)
        JavascriptErrorCommand(sender, null).invoke()
        // A script error with no details still ends the session's active state.
        assertFalse(session.state.isActive)
    }

    @Test
    fun missingImpressionOrWrongProtocolIsOnlyLogged() {
        sender.impression = null
        VideoDurationCommand(sender, null).invoke()
        PauseVideoCommand(sender).invoke()
        val plain = AdSession(AdSession.Config(0), VideoProtocol(player))
        sender.impression = AdPresenter(AdPresenter.Ad("ad2")).also { it.session = plain }
        CloseVideoCommand(sender).invoke()
        JavascriptErrorCommand(sender, null).invoke()
        // With no impression, or with a session built on the plain VideoProtocol, no fake is
        // called and the plain session stays active.
        assertTrue(calls.isEmpty() && plain.state.isActive)
    }

    @Test
    fun volumeRestoreUnmutesVideoOrSetsFullVolume() {
        val video = object : VideoAdPlayer {
            override var volume = 0f
            override val videoPlayer = player
            override val impressionTracker = tracker
            override fun dispatchEvent(event: Int) { calls += "event $event" }
        }
        val plain = object : AdPlayer {
            override var volume = 0.2f
            override fun dispatchEvent(event: Int) { calls += "event $event" }
        }
        for (adPlayer in listOf(video, plain)) {
            sender.listener = object : ImpressionController {
                override val impression = AdImpression(ImpressionDependency(adPlayer))
            }
            VolumeRestoreAction(sender).invoke()
        }
        // The player with a video gets unmute, and the plain player gets event 11 and volume 1.0.
        assertEquals(listOf("unmute", "event 11"), calls)
        assertEquals(1.0f, plain.volume)
    }
}
