package app.navigation4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.issues.compose.evmeTecScreen

public object NavHostComposable {
    /**
     * Ignores the back stack entry and always shows the issues screen with its default view model.
     */
    @JvmField
    public val composable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { evmeTecScreen() }
}
