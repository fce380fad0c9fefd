/*
 * Submits a not-driving request through the LogbookNotDrivingService in the holder's third slot
 * and returns that service's Response.
 */
package logbook.api

import app.core.MultiTypeHolder
import com.melbevan.weldevex.lib.model.logbook.NotDrivingRequest

class SendNotDrivingRequest(
    private val repository: MultiTypeHolder,
    private val request: NotDrivingRequest
) {
    suspend operator fun invoke() = (repository.third as LogbookNotDrivingService).submitNotDriving(request)
}
