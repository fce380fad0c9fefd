/*
 * Saves the chosen distance unit through the view model's settings repository. The UI state is
 * changed only after the save succeeds.
 */
package units

import com.melbevan.weldevex.feature.settings.units.model.UnitScreenState
import com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit

class DistanceUnitUpdater(
    private val viewModel: UnitsViewModel,
    private val unit: DistanceUnit
) {
        
    suspend fun update(){
        // The save runs first, so a failed write leaves the displayed unit as it was.
        val result = viewModel.userSettingUseCase.repository.setDistanceUnit(unit)
        
        when (result) {
            is ResultType.Success -> {
                val currentData = viewModel.currentState.data as UnitScreenState
                // This copies the current UnitScreenState, changes only distanceUnit and publishes
                // the copy through showData.
                viewModel._uiState.value = viewModel.currentState.showData(
                    currentData.copy(distanceUnit = unit)
                )
            }
            
            is ResultType.Error -> {
                // On failure the error state goes to the view model's shared settings error
                // handler.
                viewModel.handleSettingsUpdateError(result.state)
            }
        }
    }
}
