// Stand-in for Tencent's location listener: error 0 is a fix, any other code comes with its reason.
package com.tencent.map.geolocation

interface TencentLocationListener {
    fun onLocationChanged(location: TencentLocation, error: Int, reason: String)
    fun onStatusUpdate(name: String, status: Int, desc: String)
}
