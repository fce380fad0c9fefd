/*
 * Collects logout events from the logout view model's LiveData as a flow, handing each one to
 * NavigationEventCollector created with code 11.
 */
package app.locationhistory

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.melbevan.weldevex.feature.vehicle.location.history.viewModel.LocationHistoryViewModel

class LogoutEventObserver(
    private val viewModel: LocationHistoryViewModel
) {
    suspend fun invoke() {
        viewModel.logoutViewModel.logoutEvent.asFlow().collect(
            NavigationEventCollector(viewModel, 11)
        )
    }
}
