package feature.dorrorex

import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiState

object ShowContentStateUpdater : (FleetManagerIssuesUiState) -> FleetManagerIssuesUiState {

    override fun invoke(state: FleetManagerIssuesUiState): FleetManagerIssuesUiState {
        // Shows the error screen; the vehicle-not-found flag is left as it was.
        return state.copy(isLoading = false, isError = true)
    }
}
