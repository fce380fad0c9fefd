/*
 * Reducer that replaces only the error state, leaving map loading and all other fields unchanged.
 */
package app.vehiclelocation.state

import app.vehiclelocation.SingleVehicleLocationUiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

class SetErrorState(val errorState: ErrorState) : (SingleVehicleLocationUiState) -> SingleVehicleLocationUiState {
    override fun invoke(it: SingleVehicleLocationUiState): SingleVehicleLocationUiState {
        return it.copy(errorState = errorState)

    }
}
