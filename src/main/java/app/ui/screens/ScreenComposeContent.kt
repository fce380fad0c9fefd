package app.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import privacysettings.ui.PrivacySettingsRoute

object ScreenComposeContent {
    // Content of the privacy settings destination; the back stack entry is not read.
    @JvmField
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        PrivacySettingsRoute()
    }
}
