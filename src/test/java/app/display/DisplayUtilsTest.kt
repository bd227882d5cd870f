/*
 * Checks that DisplayUtils reports portrait under Robolectric's default screen and that
 * collectFiles walks a directory tree, returning a.png and sub/b.png but neither the .nomedia file
 * nor the sub directory itself.
 */
package app.display

import ad.session.ScreenOrientation
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisplayUtilsTest {
    @After
    fun stopApp() = stopKoin()

    @Test
    fun orientationAndFileWalk() {
        assertEquals(ScreenOrientation.PORTRAIT, DisplayUtils.getScreenOrientation(RuntimeEnvironment.getApplication()))
        val dir = Files.createTempDirectory("walk").toFile()
        File(dir, "a.png").writeText("a")
        File(dir, ".nomedia").writeText("")
        File(dir, "sub").mkdir()
        File(dir, "sub/b.png").writeText("b")
        // The elements are cast to File, so collectFiles returns untyped items; names are compared
        // as a set, so walk order does not matter.
        assertEquals(setOf("a.png", "b.png"), DisplayUtils.collectFiles(dir).map { (it as File).name }.toSet())
    }
}
