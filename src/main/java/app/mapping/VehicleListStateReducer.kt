/*
 * Covers three list-state transitions in one reducer class, with the transition fixed by kind at
 * construction. The companion holds one instance for each kind, so callers share them.
 */
package app.mapping

import navigation.action.AssociationErrorType
import navigation.action.VehicleSearchUiState

class VehicleListStateReducer(private val kind: Int) : Function1<VehicleSearchUiState, VehicleSearchUiState> {

    override fun invoke(vehicleSearchUiState: VehicleSearchUiState): VehicleSearchUiState {
        // Any kind other than 0 or 1, such as the 2 used by idleReducer, only sets isLoading to
        // false.
        return when (this.kind) {
            // Kind 0 starts loading and clears apiError, but leaves errorState unchanged.
            0 -> vehicleSearchUiState.copy(isLoading = true).copy(apiError = AssociationErrorType.NO_ERROR)
            // Kind 1 empties the list and stops loading; FetchVehiclesCoroutine applies it when a
            // fetch succeeds with no vehicles.
            1 -> vehicleSearchUiState.copy(vehicles = emptyList()).copy(isLoading = false)
            else -> vehicleSearchUiState.copy(isLoading = false)
        }
    }

    companion object {
        val loadingReducer: Function1<VehicleSearchUiState, VehicleSearchUiState> = VehicleListStateReducer(0)
        val emptyResultReducer: Function1<VehicleSearchUiState, VehicleSearchUiState> = VehicleListStateReducer(1)
        val idleReducer: Function1<VehicleSearchUiState, VehicleSearchUiState> = VehicleListStateReducer(2)
    }
}
