package app.navigation.compose2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.feature.lambdas.MultipleVehicleLocationScreen

internal object NavComposableContent {

    /**
     * Ignores the NavBackStackEntry and shows the multi-vehicle screen with its default view model.
     */
    @JvmField
    val Primary: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        MultipleVehicleLocationScreen()
    }

    /**
     * Renders exactly the same screen as Primary.
     */
    @JvmField
    val Secondary: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        MultipleVehicleLocationScreen()
    }
}
