/*
 * Builds the starting state flow for the notification settings screen: an Initial UI state that
 * wraps settings data with an empty grouped settings map and a false flag. Each invocation creates
 * a new flow holding that state.
 */
package app.notificationsettings

import com.melbevan.weldevex.feature.notification.settings.base.model.GroupedNotificationSettingsMap
import com.melbevan.weldevex.feature.notification.settings.model.NotificationSettingsUiState
import com.melbevan.weldevex.feature.notification.settings.viewmodel.NotificationSettingsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import kotlinx.coroutines.flow.MutableStateFlow

class InitialStateFactory(private val viewModel: NotificationSettingsViewModel) : () -> MutableStateFlow<UiState<NotificationSettingsUiState, ErrorState>> {

    override fun invoke(): MutableStateFlow<UiState<NotificationSettingsUiState, ErrorState>> {
        viewModel.notificationSettingsUiStateUiBuilder
        // The starting data holds no settings groups.
        val initialState = NotificationSettingsUiState(GroupedNotificationSettingsMap(), false)

        // Every call returns a separate flow, so holders of an earlier one see no updates made to
        // this one.
        return MutableStateFlow(UiState.Initial(initialState))
    }
}
