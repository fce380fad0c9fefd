package app.nav.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.composables.LogbookExportScreen

object ComposableRouteLambda {
    /**
     * Ignores the back stack entry and always shows the export screen with its default view model.
     */
    @JvmField
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        LogbookExportScreen()
    }
}
