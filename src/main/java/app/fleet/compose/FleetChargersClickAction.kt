/*
 * Forwards a tap to the overview view model as a request to navigate to the fleet chargers screen,
 * wrapped in the generic Navigate event.
 */
package app.fleet.compose

import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiEvent
import com.melbevan.weldevex.feature.fleet.manager.model.NavigationEvent
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel

class FleetChargersClickAction(
    private val viewModel: FleetManagerOverviewViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(FleetManagerUiEvent.Navigate(NavigationEvent.NavigateToFleetChargers))
    }
}
