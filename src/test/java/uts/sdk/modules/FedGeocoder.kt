/*
 * Robolectric shadow of Geocoder: feed builds one Address in the shared companion list, and every
 * getFromLocation call returns that list, ignoring the coordinates and maxResults.
 */
package uts.sdk.modules

import android.location.Address
import android.location.Geocoder
import java.util.Locale
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The device's geocoder under Robolectric: every Geocoder answers the one address fed to it. */
@Implements(Geocoder::class)
class FedGeocoder {
    companion object {
        /**
         * Shared by every Geocoder and kept across tests until the next feed; empty at first.
         */
        var answer: List<Address> = emptyList()

        fun feed(province: String, city: String, district: String, name: String, address: String) {
            answer = listOf(Address(Locale.CHINA).apply {
                adminArea = province; locality = city; subLocality = district; featureName = name
                setAddressLine(0, address)
            })
        }
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = answer
}
