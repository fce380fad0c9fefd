/*
 * Sets isLoading to true and resets errorState and apiError. For example, a state holding a
 * NetworkError becomes a loading state with no error, and one shared instance is used.
 */
package app.mapping

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import navigation.action.AssociationErrorType
import navigation.action.VehicleSearchUiState

class SetLoadedStateReducer : Function1<VehicleSearchUiState, VehicleSearchUiState> {

    override fun invoke(vehicleSearchUiState: VehicleSearchUiState): VehicleSearchUiState {
        return vehicleSearchUiState.copy(isLoading = true).copy(errorState = ErrorState.NoError).copy(apiError = AssociationErrorType.NO_ERROR)
    }

    companion object {
        val instance = SetLoadedStateReducer()
    }
}
