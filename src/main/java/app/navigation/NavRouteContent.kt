package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.logbook.edit3.logbookDetailsRoute
import app.logbook.edit3.LogbookEditDetailsScreen

/**
 * The back stack entry is ignored; both routes take their default view models.
 */
internal val logbookDetailsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    logbookDetailsRoute()
}

internal val logbookEditDetailsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LogbookEditDetailsScreen()
}
