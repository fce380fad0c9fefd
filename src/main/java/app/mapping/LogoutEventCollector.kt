/*
 * Turns the logout LiveData into a flow and collects it, handing each event to a
 * NavigationEventCollector. The call suspends until the coroutine is cancelled.
 */
package app.mapping

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.melbevan.weldevex.feature.association.vinassociation.viewmodel.DriverMiteNexViewModel

class LogoutEventCollector(private val viewModel: DriverMiteNexViewModel) {

    suspend operator fun invoke() {
        viewModel.logoutViewModel.logoutEvent.asFlow().collect(NavigationEventCollector(viewModel, 14))
    }
}
