package app.navigation.screens2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.units.ui.UnitsScreen

/**
 * Always shows UnitsScreen with its default view model; the back-stack entry is ignored.
 */
val ComposableScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    UnitsScreen()
}
