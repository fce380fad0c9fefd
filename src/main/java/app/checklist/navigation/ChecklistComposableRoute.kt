package app.checklist.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.pelsavo.PelsaVoRoute as PelsaVoScreen

class ChecklistComposableRoute : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The scope and back stack entry are ignored; the tyre pressure screen always gets its
        // default view model.
        PelsaVoScreen()
    }

    companion object {
        val instance = ChecklistComposableRoute()
    }
}
