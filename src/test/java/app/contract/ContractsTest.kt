/*
 * Checks the RequestMultiplePermissions and StartActivityForResult contracts: the intent each
 * builds and how each reads a result back. Permission results travel as two parallel extras, the
 * names and the grant codes, which parseResult pairs into a map.
 */
package app.contract

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContractsTest {
    @After
    fun stopApp() = stopKoin()

    private val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    @Test
    fun requestPermissionsLaunchesAndParsesGrants() {
        val contract = RequestMultiplePermissions()
        val context = RuntimeEnvironment.getApplication()
        val intent = contract.createIntent(context, perms)
        assertArrayEquals(perms, intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS"))
        // An empty request needs no launch, so a synchronous result is present and empty. The
        // camera and audio permissions are not granted here, so that request gives null and needs
        // a launch.
        assertTrue(contract.getSynchronousResult(context, emptyArray())!!.value.isEmpty())
        assertNull(contract.getSynchronousResult(context, perms))

        val data = Intent().putExtra("androidx.activity.result.contract.extra.PERMISSIONS", perms)
            .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS",
                intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        // Each name pairs with the grant code at the same index: GRANTED gives true and DENIED
        // gives false.
        assertEquals(mapOf(perms[0] to true, perms[1] to false), contract.parseResult(Activity.RESULT_OK, data))
        // A canceled result gives an empty map even though the extras are present.
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, data).isEmpty())
    }

    @Test
    fun startActivityForResultPassesIntentAndResult() {
        val contract = StartActivityForResult()
        val input = Intent("x")
        // The input intent itself is the launch intent, not a copy.
        assertSame(input, contract.createIntent(RuntimeEnvironment.getApplication(), input))
        // parseResult wraps the code and intent exactly as given.
        val result = contract.parseResult(Activity.RESULT_OK, input)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertSame(input, result.data)
    }
}
