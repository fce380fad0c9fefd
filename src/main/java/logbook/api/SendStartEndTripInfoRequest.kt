/*
 * Sends start and end trip info through the LogbookTripService in the holder's second slot; the
 * cast throws ClassCastException if that slot holds anything else.
 */
package logbook.api

import app.core.MultiTypeHolder
import com.melbevan.weldevex.lib.model.logbook.UpdateStartEndTripInfoRequest
import retrofit2.Response

class SendStartEndTripInfoRequest(
    private val repository:
    MultiTypeHolder, private val request: UpdateStartEndTripInfoRequest,
) {

    suspend operator fun invoke(): Response<Unit> = (repository.second as LogbookTripService).updateStartEndTripInfo(request)
}
