package app.logbook.edit

import com.melbevan.weldevex.lib.model.logbook.NotDrivingRequest
import logbook.api.SendNotDrivingRequest
import logbook.data.LogbookDetailsRepository
import retrofit2.Response

/** Marks a trip as one the driver did not make, through the logbook details [repository]. */
class WasNotDrivingUseCase(val repository: LogbookDetailsRepository)

/** Sends [request] through the repository's not-driving service. */
suspend fun LogbookDetailsRepository.markNotDriving(request: NotDrivingRequest): Response<Unit> =
    SendNotDrivingRequest(this, request)()
