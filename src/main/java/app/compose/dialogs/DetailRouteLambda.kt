/*
 * Navigation destination content as one shared instance: when invoked with an animation scope and
 * a back stack entry, it ignores both and shows DebugSettingsRoute.
 */
package app.compose.dialogs

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.debugsettings.ui.DebugSettingsRoute

// AnimatedContentScope.(NavBackStackEntry) -> Unit
class DetailRouteLambda private constructor() : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        DebugSettingsRoute()
    }
    companion object { @JvmField val INSTANCE = DetailRouteLambda() }
}
