package app.navigation.composable

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.privacy.PrivacyModeScreen

/**
 * Ignores the back-stack entry and gives the screen no onNavigate callback.
 */
val ChargingDestinationLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PrivacyModeScreen(
        onNavigate = null
    )
}
