/*
 * Fetches the driver settings from the repository. Successful data goes to handleSuccess, and an
 * error state goes to handleSettingsUpdateError.
 */
package units

import com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModel
import com.melbevan.weldevex.lib.model.ResultType

class UserSettingsLoader(
    private val viewModel: UnitsViewModel
) {
    
    suspend fun load() {
        val result = viewModel.userSettingUseCase.repository.fetchDriverSettings()
        
        when (result) {
            is ResultType.Success -> viewModel.handleSuccess(result.data)
            is ResultType.Error -> viewModel.handleSettingsUpdateError(result.state)
        }
    }
}
