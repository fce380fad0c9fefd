package app.nav.scaffold

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.termsconditions.ui.TermsConditionsScreen

object SettingsRouteLambda {
    /**
     * Ignores the back stack entry and always shows the terms screen with its default view model.
     */
    @JvmField
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        TermsConditionsScreen()
    }
}
