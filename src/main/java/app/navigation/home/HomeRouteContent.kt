package app.navigation.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.vehicle.health2.AlveRioCategoryScreen

/**
 * Home destination content; the screen takes its default view model.
 */
val HomeRouteContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    AlveRioCategoryScreen()
}
