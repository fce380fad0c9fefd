package logbook.details

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.logbook.UpdateStartEndTripInfoRequest
import logbook.api.SendStartEndTripInfoRequest
import logbook.data.LogbookDetailsRepository
import network.result.safeApiCallUnit

/**
 * Carries the repository reference passed in, and sends the edited start and end of a trip
 * through it.
 */
class LogbookDetailsRepositoryHolder(
    val logbookDetailsRepository: LogbookDetailsRepository,
) {
    /** Sends the trip's edited start and end; a failed request comes back as an error. */
    suspend operator fun invoke(request: UpdateStartEndTripInfoRequest): ResultType<Unit> =
        safeApiCallUnit { SendStartEndTripInfoRequest(logbookDetailsRepository, request).invoke() }
}
