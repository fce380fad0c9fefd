/*
 * Rebuilds the threshold options sheet from the view model's sheet builder and puts it in the
 * state; the builder must be a ThresholdOptionsSheetBuilder or the cast throws.
 */
package fleet.manager

import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiState
import com.melbevan.weldevex.feature.fleet.manager.viewmodel.FleetManagerOverviewViewModel

class ThresholdOptionsRefresher(private val viewModel: FleetManagerOverviewViewModel) : (FleetManagerUiState) -> FleetManagerUiState {
    override fun invoke(state: FleetManagerUiState): FleetManagerUiState {
        return state.copy(
            bottomSheetData = (viewModel.thresholdEvBottomSheetViewModel as ThresholdOptionsSheetBuilder).buildOptionsSheet()
        )
    }
}
