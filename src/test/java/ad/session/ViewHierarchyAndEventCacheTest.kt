/*
 * Checks two parts of the session code. First, ViewHierarchyTask is run on the test thread; it
 * sends a view-hierarchy JSON through omidBridge.setNativeViewHierarchy to the registered sessions
 * named in its set. It skips content equal to what JsonStateHolder last held and an older
 * timestamp, until ClearCacheTask empties that holder. Second, EventCachingCallback stores each
 * failed tracking event in SharedPreferences under its name joined to its timestamp.
 */
package ad.session

import android.content.Context
import android.webkit.ValueCallback
import android.webkit.WebView
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewHierarchyAndEventCacheTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun changedHierarchyIsPublishedToListedSessionsOnce() {
        val calls = ArrayList<String>()
        val webView = object : WebView(context) {
            override fun evaluateJavascript(script: String, callback: ValueCallback<String>?) { calls += script }
        }
        // lastUpdateTime starts at 100, equal to the first task's timestamp, and that first task
        // is still published.
        val bridge = SessionBridge(webView, "s1").apply { lastUpdateTime = 100 }
        SessionRegistry.instance = SessionRegistry().apply {
            sessions += TrackedSession("s1", bridge)
            // s2 uses the same web view but is in no task's set, so every recorded call names s1.
            sessions += TrackedSession("s2", SessionBridge(webView, "s2"))
        }
        val holder = JsonStateHolder(object : StateHost {})
        val json = JSONObject("""{"views":[1]}""")
        // Hands doInBackground's result straight to onPostExecute, so each task completes before
        // the next line.
        fun run(task: ViewHierarchyTask) = task.onPostExecute(task.doInBackground(arrayOf()))
        run(ViewHierarchyTask(holder, hashSetOf("s1"), json, 100))
        // Same content in a new JSONObject with a later time is not published again, so the check
        // compares content, not object identity.
        run(ViewHierarchyTask(holder, hashSetOf("s1"), JSONObject(json.toString()), 200))
        // New content, but timestamp 50 is older than 100, so nothing is sent.
        run(ViewHierarchyTask(holder, hashSetOf("s1"), JSONObject("""{"views":[2]}"""), 50))
        // Emptying the holder lets the views[2] hierarchy through on the next run, at timestamp
        // 300.
        ClearCacheTask(holder).doInBackground(arrayOf())
        run(ViewHierarchyTask(holder, hashSetOf("s1"), JSONObject("""{"views":[2]}"""), 300))
        assertEquals(listOf(
            """omidBridge.setNativeViewHierarchy("{\"views\":[1]}","s1")""",
            """omidBridge.setNativeViewHierarchy("{\"views\":[2]}","s1")"""), calls)
        // After the two publishes, the bridge's state reads 2.
        assertEquals(2, bridge.state)
        // Clears the shared registry so later tests do not see these sessions.
        SessionRegistry.instance = null
    }

    @Test
    fun failedEventsAreCachedUnderNameAndTimestamp() {
        val prefs = context.getSharedPreferences("events", Context.MODE_PRIVATE)
        val callback = EventCachingCallback(EventStore(prefs))
        val events = JSONArray("""[{"event_name":"show","event_timestamp":5},{"event_name":"click","event_timestamp":7}]""")
        // Both events are stored, keyed show5 and click7: event_name followed by event_timestamp
        // with no separator.
        callback.onFailure(TrackingRequest(events), null)
        // An event without event_timestamp is not stored; the key set below holds only the two
        // good events.
        callback.onFailure(TrackingRequest(JSONArray("""[{"event_name":"bad"}]""")), null)
        assertEquals(setOf("show5", "click7"), prefs.all.keys)
        // The stored value is the event object's own JSON string.
        assertEquals(events.getJSONObject(1).toString(), prefs.getString("click7", null))
    }
}
