package app.navigation4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.issues.compose.EvmeTecScreen

public object NavHostComposable {
    /**
     * Ignores the back stack entry and always shows EvmeTecScreen with null.
     */
    public val composable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        { EvmeTecScreen(null) }
}
