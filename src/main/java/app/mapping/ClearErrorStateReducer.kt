/*
 * Returns a copy of a vehicle search state with errorState set to NoError and apiError set to
 * NO_ERROR. All other fields are kept, and callers can share one instance.
 */
package app.mapping

import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import navigation.action.AssociationErrorType
import navigation.action.VehicleSearchUiState

class ClearErrorStateReducer : Function1<VehicleSearchUiState, VehicleSearchUiState> {

    override fun invoke(vehicleSearchUiState: VehicleSearchUiState): VehicleSearchUiState {
        return vehicleSearchUiState.copy(errorState = ErrorState.NoError).copy(apiError = AssociationErrorType.NO_ERROR)
    }

    companion object {
        val instance = ClearErrorStateReducer()
    }
}
