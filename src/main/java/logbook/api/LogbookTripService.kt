package logbook.api

import com.melbevan.weldevex.lib.model.logbook.UpdateStartEndTripInfoRequest
import com.melbevan.weldevex.lib.model.logbook.UpdateTripRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * Represents the repository to handle internet services for the Trip Logbook feature.
 */
interface LogbookTripService {

    /**
     * Update existing logbook trip information [request].
     *
     * @return [Response] object, no data is returned
     */
    @PUT("v2/logbook")
    suspend fun updateTrip(@Body request: UpdateTripRequest): Response<Unit>

    /**
     * Update existing logbook start and end trip information [request].
     *
     * @return [Response] object, no data is returned
     */
    @PUT("v2/logbook")
    suspend fun updateStartEndTripInfo(@Body request: UpdateStartEndTripInfoRequest): Response<Unit>
}
