package app.ui.issues

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import vehicle.location.ui.SingleVehicleLocationScreen

object IssueRouteLambda{
    /**
     * Ignores the back stack entry argument, so the screen always gets its default view model.
     */
    val instance: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { SingleVehicleLocationScreen() }

}
