package app.settings

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.melbevan.weldevex.feature.settings.viewmodel.SettingsViewModel

/**
 * Collects the logout events of the view model's logout view model.
 */
suspend fun observeLogout(viewModel: SettingsViewModel) {
    // Each logout event leaves the settings screen for the login (the collector's settings branch).
    viewModel.logoutViewModel.logoutEvent.asFlow().collect(NavigationEventCollector(viewModel, 21))
}
