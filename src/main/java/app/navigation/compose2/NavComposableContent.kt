package app.navigation.compose2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.feature.lambdas.VehicleMapComposables

internal object NavComposableContent {

    /**
     * Ignores the NavBackStackEntry and shows the multi-vehicle screen with car-details navigation
     * disabled.
     */
    val Primary: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        VehicleMapComposables.MultipleVehicleLocationScreen(
            onNavigateToCarDetails = null
        )
    }

    /**
     * Renders exactly the same screen as Primary.
     */
    val Secondary: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        VehicleMapComposables.MultipleVehicleLocationScreen(
            onNavigateToCarDetails = null
        )
    }
}
