package settings

import com.melbevan.weldevex.feature.settings.viewmodel.SettingsViewModel

/**
 * Action 0 clears the pending event; any other value logs out.
 */
class LogoutAction internal constructor(
    private val viewModel: SettingsViewModel,
    private val action: Int
) : Function0<Unit> {
    override fun invoke() {
        // Posting null clears the event, so SettingsScreen stops showing the confirmation dialog.
        when (action) {
            0 -> viewModel.event.postValue(null)
            else -> viewModel.logout()
        }
    }
}
