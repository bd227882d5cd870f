/*
 * Test helpers: koin resolves a dependency from the global Koin graph, and await idles the main
 * looper until a LiveData holds a value or fails.
 */
package app.customize

import android.os.Looper
import androidx.lifecycle.LiveData
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

/** Resolves from the graph the app's Application started. */
inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

/** Runs the main looper until the io work has delivered a value. */
fun <T> LiveData<T>.await(): T {
    // Up to 300 rounds of idling plus a 10 ms sleep, so roughly three seconds; any value already
    // set, even a stale one, returns at once.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        value?.let { return it }
        Thread.sleep(10)
    }
    error("no value delivered")
}
