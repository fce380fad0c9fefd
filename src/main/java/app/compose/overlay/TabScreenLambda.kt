package app.compose.overlay

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import evtalia.ui.MessageDetailsScreen as EvtaLiaContent
import evtalia.ui.EvtaLiaScreen
import evtalia.ui.MessageDetailsContent

/**
 * Each lambda ignores its NavBackStackEntry and lets the screen take its default view model, so
 * route arguments never reach these screens. Object vals keep one shared lambda instance per
 * destination.
 */
object TabScreenLambda {
    val evtaLiaScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        EvtaLiaScreen.Route()
    }

    val messageDetailsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        MessageDetailsContent()
    }

    val evtaLiaContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        EvtaLiaContent()
    }
}
