package app.navigation.composable

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.privacy.PrivacyModeScreen

/**
 * Ignores the back-stack entry; the screen takes its default view model.
 */
val ChargingDestinationLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PrivacyModeScreen()
}
