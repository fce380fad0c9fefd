package logbook.api

import com.melbevan.weldevex.lib.model.logbook.NotDrivingRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * Represents the repository to handle internet services for the Not Driving Logbook feature.
 */
interface LogbookNotDrivingService {

    /**
     * Submit not driving information [request].
     *
     * @return [Response] object, no data is returned
     */
    @PUT("v2/logbook")
    suspend fun submitNotDriving(@Body request: NotDrivingRequest): Response<Unit>
}
