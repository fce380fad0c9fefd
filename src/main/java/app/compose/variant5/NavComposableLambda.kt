package app.compose.variant5

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.logbook.ui.LogbookScreen

/**
 * Navigation destination body. It ignores both parameters and shows the logbook screen with its
 * default view model.
 */
class NavComposableLambda : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override operator fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        LogbookScreen()
    }

    companion object {
        @JvmField
        val instance = NavComposableLambda()
    }
}
