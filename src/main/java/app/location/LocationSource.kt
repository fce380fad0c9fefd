package app.location

import com.melbevan.map.model.Coordinates

/**
 * Turns coordinates into a readable address.
 */
interface LocationSource {
    /** The address at the coordinates, or an empty string when none is found. */
    suspend fun reverseGeocode(coordinates: Coordinates): String
}
