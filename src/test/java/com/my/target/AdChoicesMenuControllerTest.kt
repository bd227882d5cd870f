/*
 * AdChoicesMenuController builds one MenuAction listener per option, in option order. A "copy"
 * option puts copyText on the clipboard, and the other option starts an ACTION_VIEW intent for its
 * url; either one closes the menu, so show is called again before the second action. A plain
 * Application is configured, so no app graph starts and no teardown is needed.
 */
package com.my.target

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import menu.MenuAction
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import statistics.AdStatistics

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdChoicesMenuControllerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private fun option(id: String, type: String, url: String? = null, copy: String? = null) =
        AdChoices.AdChoicesOption().also { it.id = id; it.type = type; it.url = url; it.copyText = copy }

    @Test
    fun copyPutsTextOnClipboardAndOpenStartsTheLink() {
        val menu = AdChoicesMenuController(
            listOf(option("c", "copy", copy = "ad-42"), option("o", "default", url = "https://example.com/why")),
            object : AdStatistics() {})
        menu.show(activity)
        // Actions are matched to options by position: index 0 is the copy option and index 1 the
        // link option.
        val actions = menu.menuState.listeners.map { it as MenuAction }
        menu.onMenuAction(actions[0])
        val clip = (activity.getSystemService(ClipboardManager::class.java)).primaryClip!!
        assertEquals("ad-42", clip.getItemAt(0).text.toString())
        assertFalse(menu.isShowing)

        menu.show(activity)
        menu.onMenuAction(menu.menuState.listeners[1] as MenuAction)
        // Robolectric records started intents instead of launching them, so the link can be read
        // back from the shadow.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/why", started.dataString)
        assertFalse(menu.isShowing)
    }
}
