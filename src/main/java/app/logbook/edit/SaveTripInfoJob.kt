/*
 * Builds a request to update the trip's start and end info from the trip and the form validation
 * flags in the view model state, sends it through the view model's update use case, and records
 * the outcome. Any earlier edit error is cleared before the request goes out. On success, control
 * passes to the view model's success handler. On failure, the error is mapped to an error state
 * with two actions and written back. run needs the view model state to be a
 * LogbookEditDetailsUiState, because the state is cast directly.
 */
package app.logbook.edit

import app.logbook.edit2.LogbookEditDetailsUiState
import app.resources.StringResources
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookEditDetailsViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import com.melbevan.weldevex.lib.model.logbook.UpdateStartEndTripInfoRequest
import com.melbevan.weldevex.lib.model.logbook.UserAddedInfo

/**
 * A job that sends the edited start and end info of the trip and sets the outcome on the screen state
 */
internal class SaveTripInfoJob(
        private val model: LogbookEditDetailsViewModel,
        private val trip: LogbookTrip
) {
    suspend fun run() {
        val clearErrorOperation = ClearEditErrorState()

        // Clearing first means an error from a previous attempt is not left on screen while this
        // save runs or after it succeeds.
        model.setState(clearErrorOperation)

        val updateTripInfoUseCase = model.updateStartEndTripInfoUseCase
        val requestMapper = model.logbookEditRequestMapper

        // The cast throws if the state is of another type; the four validation flags read here
        // decide how each point is mapped below.
        val formValidationResult = (model.state.value as LogbookEditDetailsUiState).content.formValidationResult
        val distanceUnit = requestMapper.userSettingUseCase.getDistanceUnit()

        // Both points use the same distance unit, which is read once above.
        val request = UpdateStartEndTripInfoRequest(
                tripId = trip.id,
                userAddedInformation = UserAddedInfo(
                        startPoint = requestMapper.toUserAddedPoint(
                                trip.start,
                                formValidationResult.startDateValid,
                                formValidationResult.startTimeValid,
                                distanceUnit
                        ),
                        endPoint = requestMapper.toUserAddedPoint(
                                trip.end,
                                formValidationResult.endDateValid,
                                formValidationResult.endTimeValid,
                                distanceUnit
                        )
                )
        )

        val response = updateTripInfoUseCase(request)
        // A result that is neither Success nor Error leaves the state as the clear step set it.
        if (response is ResultType.Success) {
            model.handleSaveTripSuccess()
        } else if (response is ResultType.Error) {
            val error = response.state
            val errorMapper = model.logbookErrorMapper

            // The two EditScreenAction instances differ only in their index, 0 and 1.
            val errorState = errorMapper.mapErrorState(
                    error,
                    StringResources.couldnt_update_your_trip_info,
                    StringResources.issue_on_our_side,
                    EditScreenAction(model, 0),
                    EditScreenAction(model, 1)
            )
            model.setState(SetEditErrorState(model, errorState))
        }
    }
}
