/*
 * Serves as a four-argument destination content function that gets the animation scope, the
 * back-stack entry, a Composer and change flags, and uses only the Composer.
 */
package header

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.imagegallery.EnlargedImagesScreens
import kotlin.jvm.functions.Function4

/**
 * Navigation destination content that shows the enlarged images screen.
 */
object NavigationScreenLambda :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Passes null first and 0 as the flags, so nothing from the back-stack entry or the scope
        // reaches the screen.
        EnlargedImagesScreens.EnlargedImagesScreen(null, composer, 0)
    }
}
