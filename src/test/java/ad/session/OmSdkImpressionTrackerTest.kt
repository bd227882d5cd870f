/*
 * Checks that an impression tracker turns video playback calls into OM media events. A fake web
 * view records each script's event: its evaluateJavascript keeps only the first single-quoted
 * token. The tracker is built from a measurement manager and the session factory object, then
 * started on that view with one verification script. Calls made before startSession are not
 * published, and a session always opens with bufferStart. The factory's verification and context
 * builders are also called directly.
 */
package ad.session

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OmSdkImpressionTrackerTest {
    private val published = ArrayList<String>()
    private val adView = object : BaseWebView(RuntimeEnvironment.getApplication()) {
        override fun evaluateJavascript(script: String, resultCallback: android.webkit.ValueCallback<String>?) {
            // Keeps the text between the first pair of single quotes, so each script adds one
            // short event name to published.
            published += script.substringAfter("'").substringBefore("'")
        }
    }
    /**
     * One verification resource; the factory check at the end expects exactly this list back.
     */
    private val scripts = listOf(OmVerificationResource("vendor", URL("https://v.example/v.js"), "p=1"))

    @Test
    fun playbackEventsBecomeMediaEvents() {
        val tracker = OmSdkImpressionTracker(OpenMeasurementManager("omid.js", true), AdSessionFactory)
        // Sent before startSession, so nothing is published; the expected list starts with the
        // session's own bufferStart.
        tracker.notifyVideoPaused()
        tracker.startSession(MediaType.VIDEO, adView, scripts)
        tracker.notifyVideoStarted(10f, 1f)
        tracker.notifyQuartile(QuartileState.FIRST)
        // The repeated FIRST quartile is not published a second time; firstQuartile appears once
        // below.
        tracker.notifyQuartile(QuartileState.FIRST)
        tracker.notifyVideoPaused()
        tracker.notifyVideoResumed()
        tracker.notifyBufferChange(false)
        tracker.notifyVolumeChanged(0.5f)
        tracker.notifyVideoComplete()
        assertEquals(listOf("bufferStart", "start", "firstQuartile", "pause", "resume", "bufferFinish", "volumeChange", "complete"), published)
    }

    @Test
    fun htmlSessionsHaveNoMediaEventsAndBadVerificationsAreDropped() {
        val tracker = OmSdkImpressionTracker(OpenMeasurementManager(null, true), AdSessionFactory)
        tracker.startSession(MediaType.HTML, adView, scripts)
        // In an HTML session these media calls publish nothing, leaving only bufferStart.
        tracker.notifyVideoStarted(10f, 1f)
        tracker.notifyVideoComplete()
        assertEquals(listOf("bufferStart"), published)
        // With the flag true, the result equals the input list alone: neither the well-formed
        // extra entry nor the malformed one is added.
        val built = AdSessionFactory.buildVerificationResources(scripts,
            listOf(VerificationInfo("a", "https://a.example/a.js", "x"), VerificationInfo("b", "not a url", "y")), true)
        assertEquals(scripts, built)
        // A null first argument makes the context builder return null.
        assertTrue(AdSessionFactory.buildAdSessionContext(null, MediaType.VIDEO, null, "js", scripts, emptyList(), false) == null)
    }
}
