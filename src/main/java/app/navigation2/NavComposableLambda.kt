package app.navigation2

import app.ui.content.VehicleHistoryRoute
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// ── Lambda : (AnimatedContentScope, NavBackStackEntry) -> Unit  (captures: nothing) ──
val NavComposableLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
  VehicleHistoryRoute()
}
