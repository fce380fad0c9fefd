/*
 * Sends the current state's full notification settings list to the repository for update and
 * passes the result to the view model's save handler.
 */
package app.notificationsettings

import com.melbevan.weldevex.feature.notification.settings.viewmodel.NotificationSettingsViewModel

suspend fun saveNotificationSettings(
    viewModel: NotificationSettingsViewModel
) {
    val result = viewModel.notificationSettingRepository.updateNotificationSettings(
        allNotificationSettingsList = viewModel.currentState.data.allNotificationSettingsList,
    )
    viewModel.handleNotificationSettingsSaveResponse(result)
}
