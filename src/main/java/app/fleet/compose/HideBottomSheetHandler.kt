/*
 * A no-argument callback that sends one HideBottomSheet event to the wrapped view model's onEvent
 * each time it is called.
 */
package app.fleet.compose

import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiEvent
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel

class HideBottomSheetHandler(
    private val viewModel: FleetManagerOverviewViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onEvent(FleetManagerUiEvent.HideBottomSheet)
    }
}
