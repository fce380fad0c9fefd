package app.ui.route

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.vehiclehealth.MimeDexScreen

object RouteContentLambda{
    /**
     * A single shared lambda that ignores the back stack entry; the screen takes its default view model.
     */
    val instance: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        MimeDexScreen()
    }
}
