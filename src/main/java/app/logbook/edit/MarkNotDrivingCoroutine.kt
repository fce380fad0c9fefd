/*
 * Marks one trip as not driving through the repository and updates the details screen with the
 * result. The screen is set to loading with no error first. On success the view model is notified
 * and the trip leaves the shared trips holder; on error a message with a retry appears, and other
 * results do nothing.
 */
package app.logbook.edit

import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookDetailsViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.logbook.NotDrivingRequest
import kotlinx.coroutines.CoroutineScope
import network.result.safeApiCall
import app.resources.StringResources

class MarkNotDrivingCoroutine(
    val viewModel: LogbookDetailsViewModel,
    val tripId: String,
    val source: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs before the request, so the loading state is visible while the call is in flight.
        viewModel.setState(ClearErrorStateCopy.instance)
        val wasNotDrivingUseCase = viewModel.wasNotDrivingUseCase
        val request = NotDrivingRequest(tripId = tripId)
        val repository = wasNotDrivingUseCase.repository
        when (val result = safeApiCall { repository.markNotDriving(request) }) {
            is ResultType.Success -> {
                viewModel.handleUpdateTripSuccess()
                val logbookTripsDataHolder = viewModel.logbookTripsDataHolder
                // Drops every trip with this id; for example, three trips holding it once become
                // two, and an absent id leaves the list unchanged.
                logbookTripsDataHolder.trips = logbookTripsDataHolder.trips.filter { it.id != tripId }
            }
            is ResultType.Error -> {
                // Retry uses TripUpdateLambda code 2, while confirm in DispatchLambda action 0 uses code
                // 1.
                viewModel.handleUpdateTripError(
                    state = result.state,
                    title = StringResources.couldnt_send_trip_info_to_manager,
                    message = StringResources.issue_on_our_side,
                    onRetry = TripUpdateLambda(viewModel, tripId, source, 2)
                )
            }
            else -> Unit
        }
    }
}
