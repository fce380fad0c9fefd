/*
 * Publishes a loading copy of the current state first, then asks the view model to fetch the
 * notification list.
 */
package app.notificationsettings

import com.melbevan.weldevex.feature.notification.settings.viewmodel.NotificationSettingsViewModel

fun showLoadingAndFetch(
    viewModel: NotificationSettingsViewModel
) {
    viewModel._uiState.value = viewModel.currentState.showLoading()
    viewModel.fetchNotificationList()
}
