/*
 * Copies a vehicle-health Location's latitude and longitude into map Coordinates and returns the
 * address string the reverse geocoder yields for them.
 */
package app.location

import com.melbevan.weldevex.lib.model.vehiclehealth.Location
import com.melbevan.map.model.Coordinates

class LocationCoordinatesFetcher(locationProvider: ReverseGeocoderImpl) {
    private val locationProvider = locationProvider

    suspend fun reverseGeocodeLocation(location: Location): String {
        val coordinates = Coordinates(latitude = location.latitude, longitude = location.longitude)
        return locationProvider.reverseGeocode(coordinates)
    }
}
