package app.compose.overlay

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import evtalia.ui.EvtaLiaContent
import evtalia.ui.EvtaLiaScreen
import evtalia.ui.MessageDetailsContent

/**
 * Each lambda ignores its NavBackStackEntry and passes null, so route arguments never reach these
 * screens. Object vals keep one shared lambda instance per destination.
 */
object TabScreenLambda {
    val evtaLiaScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        EvtaLiaScreen(null)
    }

    val messageDetailsContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        MessageDetailsContent(null)
    }

    val evtaLiaContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        EvtaLiaContent(null)
    }
}
