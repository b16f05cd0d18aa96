// Stand-in for Tencent's location request: level 3 asks for the address, 0 for coordinates alone.
package com.tencent.map.geolocation

class TencentLocationRequest private constructor() {
    internal var level = 0

    fun setRequestLevel(level: Int): TencentLocationRequest = apply { this.level = level }

    companion object {
        @JvmStatic
        fun create() = TencentLocationRequest()
    }
}
