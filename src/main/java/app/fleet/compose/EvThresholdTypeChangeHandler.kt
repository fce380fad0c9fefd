/*
 * Adapts the view model to a plain (EvThresholdType) -> Unit callback. Each chosen threshold type
 * is wrapped in OnEvThresholdTypeChange and sent to onEvent, one event per call.
 */
package app.fleet.compose

import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiEvent
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType

class EvThresholdTypeChangeHandler(
    private val viewModel: FleetManagerOverviewViewModel
) : (EvThresholdType) -> Unit {
    override fun invoke(type: EvThresholdType): Unit {
        viewModel.onEvent(FleetManagerUiEvent.OnEvThresholdTypeChange(type))
    }
}
