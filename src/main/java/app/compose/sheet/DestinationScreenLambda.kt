package app.compose.sheet

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import settings.SettingsScreens

object DestinationScreenLambda {
    /**
     * The back stack entry is ignored; SettingsScreens always receives null.
     */
    val settingsScreens: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SettingsScreens(null)
    }
}
