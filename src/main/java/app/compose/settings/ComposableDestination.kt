package app.compose.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.driver.ui.LocationHistoryScreen

// Destination content that shows the location history screen.
val ComposableDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LocationHistoryScreen()
}
