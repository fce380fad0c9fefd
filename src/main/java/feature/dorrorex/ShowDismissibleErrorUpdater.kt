package feature.dorrorex

import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiState

object ShowDismissibleErrorUpdater : (FleetManagerIssuesUiState) -> FleetManagerIssuesUiState {

    override fun invoke(state: FleetManagerIssuesUiState): FleetManagerIssuesUiState {
        // Content stays visible under the dismissible error, and loading is cleared.
        return state.copy(isLoading = false, isDismissibleErrorVisible = true, isContentVisible = true)
    }
}
