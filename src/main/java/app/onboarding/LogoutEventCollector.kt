/*
 * Collects the logout LiveData as a flow into a NavigationEventCollector with index 0, suspending
 * until the coroutine is cancelled.
 */
package app.onboarding

import androidx.lifecycle.asFlow
import com.melbevan.weldevex.feature.onboarding.viewmodel.EnterVinViewModel

class LogoutEventCollector(private val viewModel: EnterVinViewModel) {

    suspend fun run() {
        viewModel.logoutViewModel.logoutEvent.asFlow().collect(NavigationEventCollector(viewModel, 0))
    }
}
