/*
 * Navigation destination that shows the logbook export screen and ignores the animation scope and
 * back-stack entry it is given.
 */
package app.compose.banners

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.composables.LogbookExportScreen

object LogbookExportNavRoute {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        LogbookExportScreen()
    }
}
