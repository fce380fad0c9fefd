/*
 * Adapts a successful vehicle health summary into a state reducer: the incoming state is ignored
 * and a fresh FleetManagerIssuesUiState is built from the summary by the view model's uiMapper, so
 * no earlier field survives.
 */
package feature.dorrorex

import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiState
import com.melbevan.weldevex.feature.fleet.manager.issues.viewmodel.FleetManagerIssuesViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary

class HealthSummaryStateUpdater(
    private val viewModel: FleetManagerIssuesViewModel,
    private val success: ResultType.Success<VehicleHealthSummary>
) : (FleetManagerIssuesUiState) -> FleetManagerIssuesUiState {
    override fun invoke(state: FleetManagerIssuesUiState): FleetManagerIssuesUiState {
        return viewModel.uiMapper.buildUiState(success.data)
    }
}
