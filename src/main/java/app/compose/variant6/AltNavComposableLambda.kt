package app.compose.variant6

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.compose.state.AccessibilityScreen

/**
 * Navigation destination body. It ignores its scope and back stack entry and shows the
 * accessibility screen with its default view model.
 */
class AltNavComposableLambda : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override operator fun invoke(animatedVisibilityScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        AccessibilityScreen()
    }

    companion object {
        @JvmField
        val instance = AltNavComposableLambda()
    }
}
