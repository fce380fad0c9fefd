/*
 * Turns the logout LiveData into a Flow and routes each emitted event to a
 * NavigationEventCollector.
 */
package app.vehiclehistory

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModel

class LogoutEventObserver(private val viewModel: VehicleHistoryViewModel) {
    suspend operator fun invoke() {
        val flow = viewModel.logoutViewModel.logoutEvent.asFlow()
        // collect suspends for as long as collection runs, so this call returns only when the
        // caller's coroutine is cancelled.
        flow
                .collect(NavigationEventCollector(viewModel, 4))
    }
}
