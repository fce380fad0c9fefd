/*
 * Collects the logout LiveData as a flow into a NavigationEventCollector built with index 1,
 * suspending until the coroutine is cancelled.
 */
package app.onboarding

import androidx.lifecycle.asFlow
import com.melbevan.weldevex.feature.onboarding.viewmodel.NameVehicleViewModel

class NameVehicleLogoutCollector(private val viewModel: NameVehicleViewModel) {
    suspend fun run() {
        viewModel.logoutViewModel.logoutEvent.asFlow().collect(NavigationEventCollector(viewModel, 1))
    }
}
