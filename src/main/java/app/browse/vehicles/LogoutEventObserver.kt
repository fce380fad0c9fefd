package app.browse.vehicles

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.weldevex.feature.browse.vehicles.manager.viewmodel.ManagerBrowseVehiclesViewModel

/**
 *  Observes logout events from the Browse Vehicles View Model
 *
 * @property viewModel ManagerBrowseVehiclesViewModel
 */
class LogoutEventObserver(private val viewModel: ManagerBrowseVehiclesViewModel) {
    /**
     * Suspends for as long as the calling coroutine runs, handing each logout event to
     * NavigationEventCollector.
     */
    suspend fun observe() {
        viewModel.logoutEvent.asFlow().collect(
            NavigationEventCollector(viewModel, 19)
        )
    }
}
