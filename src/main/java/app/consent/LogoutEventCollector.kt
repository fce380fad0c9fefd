package app.consent

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.melbevan.weldevex.feature.privacy.consent.base.ConsentOptionsViewModel

// Collects the logout events of the view model's LogoutViewModel
class LogoutEventCollector(
  private val viewModel: ConsentOptionsViewModel
) {

  /**
   * The LiveData-backed flow never completes by itself, so this suspends until the calling
   * coroutine is cancelled.
   */
  suspend fun collectLogoutEvents() {
    viewModel.logoutViewModel.logoutEvent.asFlow().collect(
      NavigationEventCollector(viewModel, 3)
    )
  }

}
