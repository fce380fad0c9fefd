/*
 * Loads notification settings through the view model's repository and passes the result to its
 * response handler.
 */
package app.notificationsettings

import com.melbevan.weldevex.feature.notification.settings.viewmodel.NotificationSettingsViewModel

suspend fun fetchNotificationSettings(
    viewModel: NotificationSettingsViewModel
) {
    val result = viewModel.notificationSettingRepository.loadData()
    viewModel.handleResponse(result)
}
