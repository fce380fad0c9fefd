/*
 * Turns the logout LiveData into a Flow and collects it until the caller's coroutine is cancelled,
 * handing each event to NavigationEventCollector.
 */
package app.evmetec

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.melbevan.weldevex.feature.existing.issues.viewmodel.EvmeTecViewModel

class LogoutEventCollector(private val viewModel: EvmeTecViewModel) {
    suspend operator fun invoke() {
        viewModel.logoutViewModel.logoutEvent
            .asFlow()
            .collect(NavigationEventCollector(viewModel, 17))
    }
}
