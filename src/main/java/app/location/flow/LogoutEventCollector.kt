/*
 * Forwards each logout event from the logout view model's LiveData to NavigationEventCollector
 * with kind 18; collect keeps suspending until the calling coroutine is cancelled.
 */
package app.location.flow

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel

class LogoutEventCollector(
    val viewModel: MultipleVehicleLocationViewModel,
) {
    suspend fun collect() {
        viewModel.logoutViewModel.logoutEvent.asFlow().collect(
            NavigationEventCollector(viewModel, 18),
        )
    }
}
