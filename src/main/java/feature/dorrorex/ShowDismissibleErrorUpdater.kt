package feature.dorrorex

import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiState

object ShowDismissibleErrorUpdater : (FleetManagerIssuesUiState) -> FleetManagerIssuesUiState {

    override fun invoke(state: FleetManagerIssuesUiState): FleetManagerIssuesUiState {
        // Shows the error screen as a vehicle-not-found error, and loading is cleared.
        return state.copy(isLoading = false, isVehicleNotFoundError = true, isError = true)
    }
}
