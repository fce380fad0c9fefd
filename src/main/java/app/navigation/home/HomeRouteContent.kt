package app.navigation.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.vehicle.health2.AlveRioCategoryScreen

/**
 * Home destination content; it supplies no back-navigation callback.
 */
val HomeRouteContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    AlveRioCategoryScreen(
        onNavigateBack = null,
    )
}
