// Stand-in for Tencent's location result: the fix and, when geocoded, its address parts ("" where none).
package com.tencent.map.geolocation

class TencentLocation(
    val latitude: Double,
    val longitude: Double,
    val province: String,
    val city: String,
    val district: String,
    val name: String,
    val address: String
)
