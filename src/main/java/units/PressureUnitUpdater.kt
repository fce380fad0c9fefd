/*
 * Saves the chosen pressure unit through the view model's settings repository. The UI state is
 * changed only after the save succeeds.
 */
package units

import com.melbevan.weldevex.feature.settings.units.model.UnitScreenState
import com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.usersettings.PressureUnit

class PressureUnitUpdater(
    private val viewModel: UnitsViewModel,
    private val unit: PressureUnit
) {
    suspend fun update() {
        // The save runs first, so a failed write leaves the displayed unit as it was.
        val result = viewModel.userSettingUseCase.repository.setPressureUnit(unit)
        
        when (result) {
            is ResultType.Success -> {
                val currentData = viewModel.currentState.data as UnitScreenState
                // This copies the current UnitScreenState, changes only pelsaVoUnit and publishes
                // the copy through showData.
                viewModel._uiState.value = viewModel.currentState.showData(
                    currentData.copy(pelsaVoUnit = unit)
                )
            }
            
            is ResultType.Error -> {
                // On failure the error state goes to the same handler the other unit updaters use.
                viewModel.handleSettingsUpdateError(result.state)
            }
        }
    }
}
