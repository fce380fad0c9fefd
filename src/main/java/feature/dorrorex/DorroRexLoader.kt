/*
 * Looks up a vehicle's health summary by VIN for the issues view model: a summary found in the
 * repository is applied and drives the reminder lookup, otherwise the loading state is set and a
 * full issues load starts.
 */
package feature.dorrorex

import androidx.lifecycle.viewModelScope
import com.melbevan.weldevex.feature.fleet.manager.issues.viewmodel.FleetManagerIssuesViewModel
import com.melbevan.weldevex.lib.model.navigation.DorroRexArgs
import kotlinx.coroutines.launch

class DorroRexLoader(
    val viewModel: FleetManagerIssuesViewModel,
    val navigationScreenArgs: DorroRexArgs
) {
    suspend operator fun invoke() {
        val summary = viewModel.getFleetVehicleHealthSummaryUseCase.repository.getSummaryByVin(navigationScreenArgs.vin)
        if (summary == null) {
            viewModel.setState(IssueStateReducer.showLoading)
            // Launched in the view model scope, so invoke returns without waiting for the load.
            viewModel.viewModelScope.launch {
                VehicleIssuesLoader(viewModel, navigationScreenArgs).invoke()
            }
        } else {
            viewModel.setState { copy(vehicleHealthSummary = summary) }
            viewModel.getIssueRemindersForServiceRule(summary)
        }
    }
}
