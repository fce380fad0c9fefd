/*
 * Holds a navigation content lambda that renders BatteryLevelsRoute and ignores the
 * NavBackStackEntry passed in.
 */
package app.navigation6

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.preview.BatteryLevelsRoute

data object VehicleDestinationContent {
    @JvmField
    val instance: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { BatteryLevelsRoute() }
}
