/*
 * Suspends while it collects the logout view model's logout LiveData as a flow, passing each event
 * to a NavigationEventCollector bound to the consent view model.
 */
package app.consent.logout

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel.ConsentIntroductionViewModel

class LogoutEventCollector(
    private val viewModel: ConsentIntroductionViewModel
) {
    suspend fun run() {
        viewModel.logoutViewModel.logoutEvent.asFlow().collect(
            NavigationEventCollector(viewModel, 5)
        )
    }
}
