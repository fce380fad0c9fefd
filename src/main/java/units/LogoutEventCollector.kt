/*
 * Loads the user settings, then turns the logout view model's logoutEvent LiveData into a Flow and
 * collects it with a NavigationEventCollector.
 */
package units

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.melbevan.weldevex.feature.settings.units.viewmodel.UnitsViewModel

class LogoutEventCollector(
    private val viewModel: UnitsViewModel
) {
    
    suspend fun collect() {
        viewModel.retrieveUserSettings()
        
        val flow = viewModel.logoutViewModel.logoutEvent.asFlow()
        // Flows from LiveData.asFlow never complete, so this call suspends until the coroutine is
        // cancelled.
        flow.collect(
            NavigationEventCollector(viewModel, 20)
        )
    }
}
