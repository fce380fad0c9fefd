package app.compose.sheet

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import settings.SettingsScreen

object DestinationScreenLambda {
    /**
     * The back stack entry is ignored; SettingsScreen always takes its default view model.
     */
    val settingsScreens: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        SettingsScreen()
    }
}
