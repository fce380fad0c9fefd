/*
 * Collects the climate view model's command-in-progress stream and hands each emission to a
 * CollectorLambda built with this collector's command and 0.
 */
package app.garsanex.coroutines

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.GarsaNexBottomSheetViewModelImpl

class CommandInProgressCollector(
	private val impl: GarsaNexBottomSheetViewModelImpl,
	private val command: CommandType
) {

	suspend operator fun invoke() {
		impl.climateBottomSheetVM.getCommandInProgress().collect(CollectorLambda(impl, command, 0))
	}
}
