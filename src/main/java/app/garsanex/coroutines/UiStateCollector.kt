/*
 * Feeds each climate UI state emission to a CollectorLambda built with the sheet view model, this
 * command and 1.
 */
package app.garsanex.coroutines

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.garsaNex.GarsaNexBottomSheetViewModelImpl

class UiStateCollector(
	private val impl: GarsaNexBottomSheetViewModelImpl,
	private val command: CommandType
) {

	suspend operator fun invoke() {
		impl.climateBottomSheetVM.getUiState().collect(CollectorLambda(impl, command, 1))
	}
}
