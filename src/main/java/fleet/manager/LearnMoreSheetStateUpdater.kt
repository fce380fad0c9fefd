/*
 * Replaces the state's bottom sheet with the learn-more sheet and leaves every other field
 * unchanged.
 */
package fleet.manager

import com.melbevan.weldevex.feature.fleet.manager.model.BottomSheetData
import com.melbevan.weldevex.feature.fleet.manager.model.FleetManagerUiState

object LearnMoreSheetStateUpdater : (FleetManagerUiState) -> FleetManagerUiState {
    override fun invoke(state: FleetManagerUiState): FleetManagerUiState {
        return state.copy(bottomSheetData = BottomSheetData.LearnMoreBottomSheet)
    }
}
