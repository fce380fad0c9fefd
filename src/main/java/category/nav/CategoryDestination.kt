/*
 * Navigation destination that always shows VehicleIssuesScreen and ignores its back stack entry
 * and animation scope.
 */
package category.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.health.ui.VehicleIssuesScreen

public val CategoryDestination: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
  VehicleIssuesScreen()
}
