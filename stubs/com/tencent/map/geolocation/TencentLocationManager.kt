// Stand-in for Tencent's location SDK manager: Android's LocationManager gives the fix, Geocoder the address.
package com.tencent.map.geolocation

import android.content.Context
import android.location.Geocoder
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

class TencentLocationManager private constructor(private val context: Context) {

    /** One current fix, reverse-geocoded at level 3, answered on the given looper. */
    fun requestSingleFreshLocation(request: TencentLocationRequest, listener: TencentLocationListener, looper: Looper) {
        val locationManager = context.getSystemService(LocationManager::class.java)!!
        locationManager.getCurrentLocation(LocationManager.GPS_PROVIDER, null, Handler(looper)::post) { fix ->
            if (fix == null) {
                listener.onLocationChanged(TencentLocation(0.0, 0.0, "", "", "", "", ""), 404, "no location fix")
            } else {
                @Suppress("DEPRECATION")
                val place = if (request.level == 3) Geocoder(context).getFromLocation(fix.latitude, fix.longitude, 1)?.firstOrNull() else null
                listener.onLocationChanged(TencentLocation(fix.latitude, fix.longitude, place?.adminArea ?: "", place?.locality ?: "",
                    place?.subLocality ?: "", place?.featureName ?: "", place?.getAddressLine(0) ?: ""), 0, "ok")
            }
        }
    }

    companion object {
        private var instance: TencentLocationManager? = null

        /** No privacy gate here: Android's own permissions guard the fix. */
        @JvmStatic
        fun setUserAgreePrivacy(agree: Boolean) {
        }

        @JvmStatic
        fun getInstance(context: Context?): TencentLocationManager {
            val app = context!!.applicationContext
            return instance?.takeIf { it.context === app } ?: TencentLocationManager(app).also { instance = it }
        }
    }
}
