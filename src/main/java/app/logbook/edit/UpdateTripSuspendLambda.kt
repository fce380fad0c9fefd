package app.logbook.edit

import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookDetailsViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.logbook.TripCategory
import com.melbevan.weldevex.lib.model.logbook.UpdateTripRequest
import com.melbevan.weldevex.lib.model.logbook.UserAddedInformation
import app.collections.replaceMatching
import app.resources.StringResources
import app.trips.TripMatcher

/**
 * Sends the edited trip classification and, on success, updates the cached trip.
 */
internal class UpdateTripSuspendLambda(
    private val viewModel: LogbookDetailsViewModel,
    private val tripId: String,
    private val detail: String,
) {
    suspend operator fun invoke() {
        // Loading is shown and the old error cleared before the request is sent.
        viewModel.setState(NoErrorStateLambda.NO_ERROR_INSTANCE)
        val editState = viewModel.state.value.content.editState
        // Business trips send null for empty fields, other categories send ""
        val purpose = if (editState.category == TripCategory.BUSINESS) editState.purpose.ifEmpty { null } else ""
        val notes = if (editState.category == TripCategory.BUSINESS) editState.notes.ifEmpty { null } else ""
        val reason = if (editState.category == TripCategory.BUSINESS) editState.reason.ifEmpty { null } else ""
        // Empty and unchanged from the initial state sends null, a cleared value sends ""
        val extraInfo = if (editState.extraInfo.isNotEmpty()) {
            editState.extraInfo
        } else if (editState.extraInfo == viewModel.initialState?.extraInfo) {
            null
        } else {
            ""
        }
        val updateTripRequest = UpdateTripRequest(
            tripId = tripId,
            userInfo = UserAddedInformation(editState.category.value, purpose, notes, reason, extraInfo),
        )
        when (val result = viewModel.updateTripUseCase(updateTripRequest)) {
            is ResultType.Success -> {
                viewModel.state.value.content.trip?.let { trip ->
                    viewModel.logbookTripsDataHolder.apply {
                        // The cache gets the same values as the request, so the list matches what
                        // was sent.
                        val updatedTrip = trip.copy(purpose = purpose, notes = notes, reason = reason, extraInfo = extraInfo, category = editState.category)
                        trips = replaceMatching(updatedTrip, trips, TripMatcher(updatedTrip, 1))
                    }
                }
                // Called even when there is no cached trip to update.
                viewModel.handleUpdateTripSuccess()
            }
            is ResultType.Error -> viewModel.handleUpdateTripError(
                state = result.state,
                title = StringResources.couldnt_classify_trip,
                message = StringResources.issue_on_our_side,
                onRetry = TripUpdateLambda(viewModel, tripId, detail, 0),
            )
        }
    }
}
