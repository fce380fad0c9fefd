/*
 * Updates a logbook trip through the same second-slot LogbookTripService that start and end trip
 * info uses, and returns its Response.
 */
package logbook.api

import app.core.MultiTypeHolder
import com.melbevan.weldevex.lib.model.logbook.UpdateTripRequest
import retrofit2.Response

class SendTripRequest(private val repository: MultiTypeHolder, private val request: UpdateTripRequest) {

    suspend operator fun invoke(): Response<Unit> = (repository.second as LogbookTripService).updateTrip(request)
}
