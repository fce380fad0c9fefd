/*
 * Exposes the given reverse geocoder through its LocationSource type.
 */
package app.vehicles2

import app.location.LocationSource
import app.location.ReverseGeocoderImpl

class LocationProviderHolder(locationProvider: ReverseGeocoderImpl) {
    val locationProvider: LocationSource = locationProvider
}
