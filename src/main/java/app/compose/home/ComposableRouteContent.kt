package app.compose.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.checklist.ui.ChecklistRoute
import app.checklist.viewmodel.loadChecklistAction
import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel

/**
 * The checklist of the vehicle whose id is the route's path value, as the screens that open it
 * build the route.
 */
object ComposableRouteContent {
    // Content of the navigation destination; loads the vehicle's checklist once and shows the route.
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        val model: ChecklistViewModel = hiltViewModel()
        val vehicleId = entry.arguments?.getString("vehicleId").orEmpty()
        LaunchedEffect(vehicleId) { loadChecklistAction(model, vehicleId) }
        ChecklistRoute(model)
    }
}
