/*
 * Adapts a tap on a vehicle health category into a view model event, so a composable can use it as
 * a plain function of VehicleHealthCategory.
 */
package app.fleet.compose

import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiEvent
import com.melbevan.weldevex.feature.fleet.manager.model.NavigationEvent
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory

internal class AlveRioCategoryClickAction(
    private val viewModel: FleetManagerOverviewViewModel
) : (VehicleHealthCategory) -> Unit {
    /**
     * The category is wrapped as a navigation target, then as a Navigate event, before onEvent
     * receives it.
     */
    override fun invoke(category: VehicleHealthCategory) {
        viewModel.onEvent(
            FleetManagerUiEvent.Navigate(
                NavigationEvent.NavigateToAlveRioCategory(
                    category
                )
            )
        )
    }
}
