/*
 * Robolectric tests of the location module, with FedGeocoder answering every geocoder lookup.
 * Permission tests start a fresh host per ask and answer through onRequestPermissionsResult.
 * Location tests call getLocationByJs, optionally simulate a GPS fix, and idle the main looper so
 * the answer reaches the page's callbacks. Config tests edit the app's metadata and check how
 * checkLocationConfig answers.
 */
package uts.sdk.modules.openapiTencentlocation

import android.Manifest.permission.*
import android.content.pm.PackageManager.*
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import java.time.Duration
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSHostActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uts.sdk.modules.FedGeocoder

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FedGeocoder::class])
class LocationTest {
    private fun startHost() = Robolectric.buildActivity(UTSHostActivity::class.java).setup().get()
    private val host = startHost()
    /**
     * The app's own ApplicationInfo as Robolectric holds it, so a metaData change here lasts for
     * the rest of the test.
     */
    private val app get() = shadowOf(host.packageManager).getInternalMutablePackageInfo(host.packageName).applicationInfo!!

    /** Asks from a new host, answers as the user, and returns the callbacks that ran. */
    private fun askAndAnswer(vararg grants: Int): List<String> {
        // A new host clears every permission handler added before this point, so none of them
        // receives this answer.
        val host = startHost()
        val calls = mutableListOf<String>()
        val result = requestPremissionByJs(RequestPremissionOptionsJSONObject().apply {
            success = UTSCallback { calls += "success" }
            fail = UTSCallback { calls += "fail" }
        })
        // The returned object is read through its getName method; the test expects
        // requestPremission.
        assertEquals("requestPremission", result.javaClass.getMethod("getName").invoke(result))
        val asked = shadowOf(host).lastRequestedPermission
        // Expects request code 1001 and coarse then fine location, in that order; the grants
        // passed in line up with that order.
        assertEquals(1001, asked.requestCode)
        assertArrayEquals(arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION), asked.requestedPermissions)
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, grants)
        return calls
    }

    @Test
    fun requestPremissionSucceedsOnlyWhenEveryPermissionIsGranted() {
        // Both granted gives success alone; one denied gives fail alone, never both callbacks.
        assertEquals(listOf("success"), askAndAnswer(PERMISSION_GRANTED, PERMISSION_GRANTED))
        assertEquals(listOf("fail"), askAndAnswer(PERMISSION_GRANTED, PERMISSION_DENIED))
    }

    @Test
    fun checkHasIntegrationFindsTheLocationSdk() = assertTrue(checkHasIntegrationByJs())

    @Test
    fun checkLocationConfigWantsMoreThanFivePartsInTheMetaData() {
        // The test manifest's metadata passes as it is; a value of five dash-separated parts
        // fails, as do a removed key and no metadata at all.
        assertTrue(checkLocationConfig())
        app.metaData.putString("TencentMapSDK", "a-b-c-d-e")
        assertFalse(checkLocationConfig())
        app.metaData.remove("TencentMapSDK")
        assertFalse(checkLocationConfig())
        app.metaData = null
        assertFalse(checkLocationConfig())
    }

    /** Calls getLocationByJs, feeds a GPS fix and a geocoder answer, and returns what the page got. */
    private fun locate(geocode: Boolean, requested: Boolean = true, fix: Boolean = true): List<String> {
        val got = mutableListOf<String>()
        // Fed before every call, so any geocoded answer carries these parts.
        FedGeocoder.feed("广东省", "深圳市", "南山区", "科技园", "科技园路1号")
        assertEquals(requested, getLocationByJs(LocationOptionsJSONObject().apply {
            this.geocode = geocode
            success = UTSCallback { got += with(it[0] as LocationResponse) { "$latitude $longitude $province $city $district $name $address" } }
            fail = UTSCallback { got += "fail $it" }
        }))
        // With fix false nothing is simulated, and the test expects the page's fail callback with
        // the reason.
        if (fix) shadowOf(host.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.54; longitude = 113.95 })
        // A minute of looper time lets delayed work run, including the end of a request that got
        // no fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        return got
    }

    @Test
    fun getLocationDeliversTheFixWithItsAddressOnlyWhenGeocodeIsAsked() {
        assertEquals(listOf("22.54 113.95 广东省 深圳市 南山区 科技园 科技园路1号"), locate(geocode = true))
        // Without geocode all five address parts are empty, leaving four spaces after the
        // coordinates.
        assertEquals(listOf("22.54 113.95     "), locate(geocode = false))
        // The fail callback's argument list prints as one bracketed reason.
        assertEquals(listOf("fail [no location fix]"), locate(geocode = true, fix = false))
        // With no metadata, getLocationByJs returns false and no callback runs, even after a fix.
        app.metaData = null
        assertEquals(listOf<String>(), locate(geocode = true, requested = false))
    }
}
