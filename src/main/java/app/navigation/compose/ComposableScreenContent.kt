package app.navigation.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.card.VinLocationScreen

/**
 * Ignores the back stack entry and always shows VinLocationScreen with its default view model.
 */
internal val ComposableScreenContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        VinLocationScreen()
    }
