/*
 * Navigation destination content chosen by an integer kind fixed at construction. The two shared
 * instances cover both routes, and invoking either one ignores its scope and back stack entry.
 */
package app.compose.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.vinfilter.VehicleSearchRoute
import app.ui.vinfilter.DriverMiteNexRoute

// AnimatedContentScope.(NavBackStackEntry) -> Unit
class NavComposableLambda private constructor(private val kind: Int) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Any kind other than 0 falls through to VehicleSearchRoute.
        when (kind) {
            0 -> DriverMiteNexRoute()
            else -> VehicleSearchRoute()
        }
    }
    companion object {
        @JvmField val DRIVER_FILTER = NavComposableLambda(0)
        @JvmField val VEHICLE_SEARCH = NavComposableLambda(1)
    }
}
