/*
 * Shows the onboarding bottom sheet, then collects the logout view model's logout events as a
 * flow, handing each to a navigation collector of kind 12.
 */
package app.logbook

import androidx.lifecycle.asFlow
import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModel
import app.onboarding.NavigationEventCollector

class LogbookLogoutObserver(private val viewModel: LogbookViewModel) {
    suspend fun observe() {
        viewModel.showOnboardingBottomSheet()
        viewModel.logoutViewModel.logoutEvent
            .asFlow()
            .collect(
                NavigationEventCollector(viewModel, 12)
            )
    }

}
