/*
 * Chooses the issues screen body from the current UI state and turns user clicks into view model
 * events. Loading is checked before error, so a state flagged as both shows only the overlay. The
 * issues content appears only when neither flag is set.
 */
package fleet.issues.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.ui.components.LoadingOverlay
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiEvent
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiState
import com.melbevan.weldevex.feature.fleet.manager.issues.viewmodel.FleetManagerIssuesViewModel
import com.melbevan.weldevex.lib.model.navigation.FleetIssueDetailsArgs

@Composable
internal fun IssuesScreenContent(
    reloadHandler: ReloadClickHandler,
    padding: PaddingValues,
    state: State<FleetManagerIssuesUiState>,
    viewModel: FleetManagerIssuesViewModel
) {
    when {
        state.value.isLoading -> LoadingOverlay()
        // The error branch passes the vehicle-not-found flag and the reload handler to c.
        state.value.isError -> com.bumptech.glide.c(
            state.value.isVehicleNotFoundError,
            reloadHandler
        )

        else -> {
            // The scaffold padding is applied before fillMaxSize, so the content fills the space
            // left inside it. The vehicle-details callback reads state.value when clicked, so it
            // sends the summary current at that moment.
            FleetManagerIssuesContent(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize(),
                state = state.value,
                onIssueClicked = { issue, uuid ->
                    if (uuid != null) {
                        // Clicks without a uuid are dropped, and only the issue's id is forwarded,
                        // wrapped in details args.
                        viewModel.onEvent(FleetManagerIssuesUiEvent.OnIssueDetailsClick(
                            FleetIssueDetailsArgs(issue.issueId))
                        )
                    }
                },
                onVehicleDetailsClicked = {
                    viewModel.onEvent(FleetManagerIssuesUiEvent.OnVehicleDetailsClicked(
                        state.value.vehicleHealthSummary)
                    )
                }
            )
        }
    }
}
