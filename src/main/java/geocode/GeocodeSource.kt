package geocode

import com.melbevan.weldevex.lib.model.ResultType

/**
 * Finds places that match a free-text address.
 */
interface GeocodeSource {
    suspend fun search(query: String): ResultType<List<GeocodedLocation>>
}
