/*
 * Loads the checklist status for one vehicle and turns the outcome into inspection item state. A
 * successful result goes back to the view model, which either updates the state or fetches open
 * issues. An error writes a fallback state directly.
 */
package app.vehicle.report

import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleInspectionItemViewModel
import com.melbevan.weldevex.lib.model.ResultType

import app.util.toInspectionItemUiState

import kotlinx.coroutines.flow.update

class ChecklistStatusLoader(
    private val viewModel: VehicleInspectionItemViewModel,
    private val vehicleId: String
) {
    @Suppress("TooGenericExceptionCaught", "NestedBlockDepth")
    suspend fun invoke() {
        when (val checklistStatusResult = viewModel.getChecklistStatusUseCase.checklistRepository.getChecklistStatus(vehicleId)) {
            is ResultType.Success -> viewModel.updateUiStateOrFetchOpenIssues(
                checklistStatusResult,
                vehicleId = vehicleId
            )

            is ResultType.Error -> {
                // On error the state is built with hasOpenIssues set to true and the NO_OP_SECOND
                // provider, whose invoke returns Unit.
                viewModel._uiState.update {
                    with(viewModel.uiMapper) {
                        toInspectionItemUiState(hasOpenIssues = true, navigationArgsProvider = NavigationArgsProvider.NO_OP_SECOND)
                    }
                }
            }
        }
    }
}
