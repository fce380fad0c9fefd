/*
 * Fetches one page of logbook trips, optionally filtered by classification, and yields the trips
 * together with the next-page token.
 */
package logbook2

import app.classification.ClassificationType
import app.core.MultiTypeHolder
import app.logbook.trip.LogbookStepMapper
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.map
import network.result.safeApiCall

internal class GetTripsUseCase(
    private val repository: MultiTypeHolder,
    val uiMapper: LogbookStepMapper
) {

    suspend fun fetchTrips(
        pageToken: String?,
        classificationType: ClassificationType?
    ): ResultType<Pair<List<LogbookTrip>, String?>> {
        // The request runs inside safeApiCall, and only its result is mapped, by
        // TripsResponseMapper, which gets this use case so it can reach uiMapper.
        return safeApiCall(
            makeRequest = { repository.requestRum(pageToken, classificationType) }
        ).map(TripsResponseMapper(this))
    }
}
