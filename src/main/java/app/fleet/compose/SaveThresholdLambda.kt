/*
 * Adapts an (Int) -> Unit callback to the fleet manager view model by sending the same
 * OnSaveThresholdData event whatever Int is passed.
 */
package app.fleet.compose

import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiEvent
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel

class SaveThresholdLambda(val viewModel: FleetManagerOverviewViewModel) :
	Function1<Int, Unit> {
	override fun invoke(value: Int): Unit = viewModel.onEvent(
		FleetManagerUiEvent.OnSaveThresholdData,
	)
}
