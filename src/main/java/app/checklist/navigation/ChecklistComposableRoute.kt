package app.checklist.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.pelsavo.PelsaVoScreen

class ChecklistComposableRoute : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The scope and back stack entry are ignored; the tyre pressure screen always gets null.
        PelsaVoScreen(null)
    }

    companion object {
        val instance = ChecklistComposableRoute()
    }
}
