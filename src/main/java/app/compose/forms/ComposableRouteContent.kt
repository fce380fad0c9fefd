/*
 * Holds a composable navigation-route body that ignores its back-stack entry and only renders
 * VinDriversRoute.
 */
package app.compose.forms

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.driver.VinDriversRoute

internal object ComposableRouteContent {
    @JvmField val instance: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
        VinDriversRoute()
    }
}
