/*
 * Gives the UI a no-argument callback whose only job is to forward one fixed event to the overview
 * view model.
 */
package app.fleet.compose

import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiEvent
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel

/**
 * Shows the EV threshold options bottom sheet.
 */
internal class EvThresholdOptionsClickAction(
    private val viewModel: FleetManagerOverviewViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(FleetManagerUiEvent.ShowEvThresholdOptionsBottomSheet)
    }
}
