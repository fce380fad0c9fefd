package app.navigation.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import fleet.issues.ui.FleetManagerIssuesScreen

/**
 * The back stack entry is ignored, and the screen always takes its default view model.
 */
object RouteScreenLambda {
    // Destination content that shows the fleet manager issues screen
    val INSTANCE: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        FleetManagerIssuesScreen()
    }
}
