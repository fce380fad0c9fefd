/*
 * Holds state transforms as receiver lambdas that each return a copy of FleetManagerIssuesUiState
 * with only the loading or error flags changed; they are passed to viewModel.setState.
 */
package feature.dorrorex

import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiState

object IssueStateReducer {
    val showLoading: FleetManagerIssuesUiState.() -> FleetManagerIssuesUiState = { copy(isLoading = true) }
    val hideLoading: FleetManagerIssuesUiState.() -> FleetManagerIssuesUiState = { copy(isLoading = false) }
    val showLoadingAgain: FleetManagerIssuesUiState.() -> FleetManagerIssuesUiState = { copy(isLoading = true) }
    /**
     * Clears loading and shows the error screen in a single copy.
     */
    val showContent: FleetManagerIssuesUiState.() -> FleetManagerIssuesUiState =
        { copy(isLoading = false, isError = true) }
}
