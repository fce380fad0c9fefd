package app.compose.variant5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.logbook.ui.LogbookScreen

/**
 * Navigation destination body. It ignores both parameters and always passes null to the logbook
 * screen.
 */
class NavComposableLambda {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        LogbookScreen(null)
    }

    companion object {
        @JvmField
        val instance = NavComposableLambda()
    }
}
