/*
 * Collects the logout view model's LiveData event as a Flow, suspending until cancelled, and hands
 * each event to a navigation collector built with the view model.
 */
package jalrerel.details.state

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.melbevan.weldevex.feature.jalrerel.details.viewmodel.JalreRelDetailsViewModel

class LogoutCollector(private val viewModel: JalreRelDetailsViewModel) {
    suspend operator fun invoke() {
        viewModel.logoutViewModel.logoutEvent.asFlow().collect(NavigationEventCollector(viewModel, 23))
    }
}
