/*
 * Runs as one JUnit test so that Robolectric's runner can host the whole app. Native graphics mode
 * makes the decor view draw real pixels into the bitmap. Any text that is shown and not blank is
 * printed from the view tree in depth-first order.
 */
package com.pelsarix.drawing.letter.keyboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelsarix.drawing.letter.keyboard.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (see README): Robolectric hosts the app as a phone would. It launches
 * MainActivity, lets the main looper run for `-Dstart.seconds` (default 3) of app time, writes
 * a screenshot to `-Dstart.screenshot` (default target/screenshot.png) and prints the texts on
 * screen. Not part of the test suite (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The property is parsed with toLong, so a value that is not a number stops the run with
        // NumberFormatException.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(System.getProperty("start.seconds", "3").toLong()))
        val root = activity.window.decorView
        // The size comes from the layout done by setup. A window that has not been laid out has
        // width 0, and createBitmap rejects that.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.screenshot", "target/screenshot.png"))
        // For a bare file name the parent is null, so no directory is made.
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument has no effect. use closes the stream even when
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
        println("Texts on screen:")
        printTexts(root)
    }

    private fun printTexts(view: View) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
