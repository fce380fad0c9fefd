package navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import notification.settings.ui.NotificationScreens

/**
 * Navigation composable for the Notification Settings screen.
 */
internal val NavGraphComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        NotificationScreens.NotificationSettingsRoute()
    }
