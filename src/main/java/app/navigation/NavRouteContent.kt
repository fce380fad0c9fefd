package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.logbook.edit3.logbookDetailsRoute
import app.logbook.edit3.logbookEditDetailsRoute

/**
 * The back stack entry is ignored; both routes get null instead of arguments read from it.
 */
internal val logbookDetailsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    logbookDetailsRoute(null)
}

internal val logbookEditDetailsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    logbookEditDetailsRoute(null)
}
