/*
 * Turns a no-argument call into a Refresh event passed to the fleet manager view model's onEvent.
 */
package app.fleet.compose

import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiEvent
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel

class RefreshLambda(val viewModel: FleetManagerOverviewViewModel) : Function0<Unit> {
	override fun invoke(): Unit = viewModel.onEvent(FleetManagerUiEvent.Refresh)
}
