package app.navigation.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.compose3.LogbookAddressFinderScreen

/**
 * Settings destination content; the screen takes its default view model.
 */
val SettingsRouteContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LogbookAddressFinderScreen()
}
