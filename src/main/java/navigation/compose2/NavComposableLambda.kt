package navigation.compose2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import mitenex.ui.MiteNexScreen
import mitenex.ui.ManagerBrowseVehiclesRoute

/**
 * Composable destination content. It ignores the back stack entry; the route gets its default view model.
 */
internal val PRIMARY_ENTRY: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ManagerBrowseVehiclesRoute()
}
internal val SECONDARY_ENTRY: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    MiteNexScreen()
}
