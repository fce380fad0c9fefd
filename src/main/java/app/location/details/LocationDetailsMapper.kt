/*
 * Maps a location details response through the datasource's PropertyAndLocationStore. Type 0
 * passes false as the flag, and every other type passes true.
 */
package app.location.details

import app.database.PropertyAndLocationStore
import app.database.TaskHost
import com.melbevan.weldevex.lib.network.response.LocationDetailsResponse

class LocationDetailsMapper(
    private val datasource: TaskHost,
    private val type: Int
) : Function1<LocationDetailsResponse, Any?> {
    override fun invoke(response: LocationDetailsResponse): Any? {
        return when (type) {
            0 -> (datasource.first as PropertyAndLocationStore).mapLocationDetails(response, false)
            else -> (datasource.first as PropertyAndLocationStore).mapLocationDetails(response, true)
        }
    }
}
