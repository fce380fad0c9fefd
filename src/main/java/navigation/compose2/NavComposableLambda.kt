package navigation.compose2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import mitenex.ui.MiteNexScreen
import mitenex.ui.ManagerBrowseVehiclesRoute

/**
 * Composable destination content. It ignores the back stack entry and passes null to the route.
 */
internal val PRIMARY_ENTRY: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ManagerBrowseVehiclesRoute(null)
}
internal val SECONDARY_ENTRY: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    MiteNexScreen(null)
}
