/*
 * Runs one demo pass under Robolectric with the FedGeocoder shadow, printing each return value and
 * every callback's arguments. It creates a host activity, checks both integrations, answers the
 * permission request as granted, asks for a geocoded location, simulates a GPS fix and idles the
 * main looper so posted answers run, then pays twice, with and without order data.
 */
package uts.sdk.modules

import android.location.Location
import android.location.LocationManager
import android.os.Looper
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSHostActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uts.sdk.modules.openapiTencentlocation.*
import uts.sdk.modules.openapiUnifypay.PayOptionsJSONObject
import uts.sdk.modules.openapiUnifypay.payByJs
import uts.sdk.modules.openapiUnifypay.checkHasIntegrationByJs as payCheckHasIntegrationByJs

/** The start: plays the uni-app runtime and calls every job as a page would, printing each result. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FedGeocoder::class])
class UniHostExample {
    /**
     * Builds a callback that prints the label and every argument, spelling a LocationResponse out
     * field by field.
     */
    private fun printer(call: String) = UTSCallback { args ->
        println("$call -> " + args.joinToString { if (it is LocationResponse) with(it) { "$latitude,$longitude $province $city $district $name $address" } else "$it" })
    }

    @Test
    fun run() {
        // The host must exist first: its onCreate sets UTSAndroid's activity and app context and
        // clears earlier permission handlers.
        val host = Robolectric.buildActivity(UTSHostActivity::class.java).setup().get()
        println("location checkHasIntegrationByJs -> " + checkHasIntegrationByJs())
        println("pay checkHasIntegrationByJs -> " + payCheckHasIntegrationByJs())

        requestPremissionByJs(RequestPremissionOptionsJSONObject().apply {
            success = printer("requestPremissionByJs success")
            fail = printer("requestPremissionByJs fail")
        })
        val asked = shadowOf(host).lastRequestedPermission
        println("user grants " + asked.requestedPermissions.joinToString())
        // An IntArray of zeros grants every asked permission, since PERMISSION_GRANTED is 0.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))

        println("checkLocationConfig -> " + checkLocationConfig())
        FedGeocoder.feed("广东省", "深圳市", "南山区", "科技园", "深圳市南山区科技园")
        println("getLocationByJs -> " + getLocationByJs(LocationOptionsJSONObject().apply {
            geocode = true
            success = printer("getLocationByJs success")
            fail = printer("getLocationByJs fail")
        }))
        shadowOf(host.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 22.54; longitude = 113.95 })
        // Runs the work posted to the main looper, so the location answer reaches its callbacks
        // here.
        shadowOf(Looper.getMainLooper()).idle()

        for (data in listOf("order-20261218-01", null)) {
            payByJs(PayOptionsJSONObject().apply {
                channel = "alipay"
                this.data = data
                success = printer("payByJs($data) success")
                complete = printer("payByJs($data) complete")
                fail = printer("payByJs($data) fail")
            })
            // Each pay answer is posted to the main looper, so it is idled after every request.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
