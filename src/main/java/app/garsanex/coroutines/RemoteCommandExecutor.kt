/*
 * Runs one remote command for the climate view model's current VIN (an empty string when null)
 * through its use case, passing the control and two callbacks built from the view model and
 * control.
 */
package app.garsanex.coroutines

import app.checklist.images.StateLambda
import app.contact.ActionDispatchLambda
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.ClimateBottomSheetViewModel
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl

class RemoteCommandExecutor(
	private val viewModel: ClimateBottomSheetViewModel,
	private val control: RemoteControl
) {

	suspend fun execute() {
		viewModel.remoteCommandUseCase.execute(
			viewModel.currentVin ?: "",
			ActionDispatchLambda(22, viewModel, control),
			StateLambda(7, viewModel, control),
			control
		)
	}
}
