/*
 * Adapts the view model to an (Int) -> Unit callback, turning each threshold value into one
 * OnEvThresholdValueChange event passed to onEvent.
 */
package app.fleet.compose

import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiEvent
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel

class EvThresholdValueChangeHandler(
    private val viewModel: FleetManagerOverviewViewModel
) : (Int) -> Unit {
    override fun invoke(value: Int): Unit {
        viewModel.onEvent(FleetManagerUiEvent.OnEvThresholdValueChange(value))
    }
}
