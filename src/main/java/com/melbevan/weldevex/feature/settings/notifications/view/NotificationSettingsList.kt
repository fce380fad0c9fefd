package com.melbevan.weldevex.feature.settings.notifications.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.feature.settings.notifications.viewmodel.NotificationsViewModelImpl
import notification.settings.ui.NotificationScreens

/**
 * The notifications screen's list: the notification settings screen, which takes its model from
 * the provider; the fragment's own model reloads the settings and leaves the screen on an error.
 */
@Composable
internal fun NotificationSettingsList(viewModel: NotificationsViewModelImpl, padding: PaddingValues) {
    Box(Modifier.padding(padding)) {
        NotificationScreens.NotificationSettingsRoute()
    }
}
