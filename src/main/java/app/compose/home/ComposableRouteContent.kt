package app.compose.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.checklist.ui.ChecklistRoute

/**
 * The back stack entry is ignored, so navigation arguments never reach ChecklistRoute.
 */
object ComposableRouteContent {
    // Content of the navigation destination; shows the route with its default view model.
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ChecklistRoute()
    }
}
