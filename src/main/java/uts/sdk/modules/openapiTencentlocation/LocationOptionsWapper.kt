/*
 * Turns raw SDK location events into calls on the caller's typed callbacks. A successful
 * TencentLocation becomes a LocationResponse, and an error code goes to fail.
 */
package uts.sdk.modules.openapiTencentlocation

import com.tencent.map.geolocation.TencentLocation

import io.dcloud.uts.console

open class LocationOptionsWapper (option:LocationOptions){
	open var hostOption:LocationOptions = option;
	/**
	 * A non-zero error code goes to fail with its reason; otherwise success gets the location.
	 */
	open fun onLocationChanged(location: TencentLocation, error: Int, reason: String) {
		console.log("onLocationChanged", location, error, " at uni_modules/openapi-tencentlocation/utssdk/app-android/index.uts:73")
		if (error != 0) return hostOption.fail(reason)
		// The response carries latitude and longitude, then province, city, district, name and
		// address, in the constructor's order.
		val locationInfo = LocationResponse(location.latitude,location.longitude,location.province,location.city,location.district,location.name,location.address)
		hostOption.success(locationInfo)
	}
	/**
	 * Status updates are accepted and dropped.
	 */
	open fun onStatusUpdate(_name: String, _status: Int, _desc: String) {
		
	}
}
