/*
 * Saves an edited trip classification in one suspending call. It marks the details state as
 * loading with no error, then builds an UpdateTripRequest from the edit payload. On success it
 * writes the sent fields into the cached trip list before calling the success handler. On error it
 * reports the failure with a retry that reruns handleUpdateTripEvent for the same trip id and
 * detail.
 */
package app.logbook.edit

import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookDetailsViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.logbook.TripCategory
import com.melbevan.weldevex.lib.model.logbook.UpdateTripRequest
import com.melbevan.weldevex.lib.model.logbook.UserAddedInformation
import app.resources.StringResources
import app.util.replaceTrip

/**
 * Sends the edited trip classification and, on success, updates the cached trip.
 */
internal class UpdateTripSuspendLambda(
    private val viewModel: LogbookDetailsViewModel,
    private val tripId: String,
    private val detail: String,
) {
    suspend operator fun invoke() {
        // Set before the request so loading shows while the use case suspends.
        viewModel.setState(NoErrorStateLambda.NO_ERROR_INSTANCE)
        val editState = viewModel.state.value.content.payload
        // Business trips send null for empty fields, other categories send ""
        val contactName = if (editState.category == TripCategory.BUSINESS) editState.contactName.ifEmpty { null } else ""
        val companyName = if (editState.category == TripCategory.BUSINESS) editState.companyName.ifEmpty { null } else ""
        val reason = if (editState.category == TripCategory.BUSINESS) editState.reasonOfVisit.ifEmpty { null } else ""
        // Empty and unchanged from the initial state sends null, a cleared value sends ""
        val notes = if (editState.comments.isNotEmpty()) {
            editState.comments
        } else if (editState.comments == viewModel.initialState?.comments) {
            null
        } else {
            ""
        }
        val updateTripRequest = UpdateTripRequest(
            tripId = tripId,
            userAddedInformation = UserAddedInformation(editState.category.value, contactName, companyName, reason, notes),
        )
        when (val result = viewModel.updateTripUseCase(updateTripRequest)) {
            is ResultType.Success -> {
                // With no trip in the state the cache is left as it is, but the success handler is
                // still called.
                viewModel.state.value.content.trip?.let { trip ->
                    viewModel.logbookTripsDataHolder.apply {
                        val updatedTrip = trip.copy(contactName = contactName, companyName = companyName, reasonForVisit = reason, notes = notes, classification = editState.category)
                        // Only the trip with the matching id is replaced, and it stores the same
                        // nullable values that were sent, so an empty business company name is
                        // cached as null.
                        trips = replaceTrip(updatedTrip, trips) { it.id == updatedTrip.id }
                    }
                }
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
