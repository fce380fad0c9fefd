package app.location3

import android.location.Geocoder

/**
 * Builds the finder's geocoder when first asked for it, through [LastLocationFinder.createGeocoder].
 */
class GeocodeHelper(private val finder: LastLocationFinder) : () -> Geocoder {
    override fun invoke(): Geocoder = LastLocationFinder.createGeocoder(finder)
}
