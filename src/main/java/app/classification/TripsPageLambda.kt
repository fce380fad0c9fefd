/*
 * Binds a page and a filter source so that invoke can later fetch that trips page through the
 * holder's API.
 */
package app.classification

import app.core.MultiTypeHolder
import app.locale.LocaleUtils
import com.melbevan.weldevex.lib.model.logbook.TripsResponse
import retrofit2.Response

class TripsPageLambda(
    private val repositoryHolder: MultiTypeHolder,
    private val page: String,
    private val filterSource: ClassificationType,
) {
    suspend fun invoke(): Response<TripsResponse> {
        // The holder must carry a TripsApi in primaryField; any other value throws
        // ClassCastException here.
        val tripsApi = repositoryHolder.primaryField as TripsApi
        return tripsApi.fetchTrips(
            page = page,
            tripFilters = filterSource.label,
            locale = LocaleUtils.getDefaultLocaleName()
        )
    }
}
