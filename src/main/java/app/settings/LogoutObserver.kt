package app.settings

import androidx.lifecycle.asFlow
import com.melbevan.weldevex.feature.settings.viewmodel.SettingsViewModel

/**
 * Collects the logout events of the view model's logout view model.
 */
suspend fun observeLogout(viewModel: SettingsViewModel) {
    // Each logout event is copied unchanged into the navigation event value.
    viewModel.logoutViewModel.logoutEvent.asFlow().collect { event ->
        viewModel._navigationEvent.value = event
    }
}
