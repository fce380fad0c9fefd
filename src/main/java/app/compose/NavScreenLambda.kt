package app.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import charging.ui.FleetChargersScreen
import charging.ui.CylaTiaScreen

/**
 * Content of a composable navigation destination.
 */
internal fun interface NavScreenLambda {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        entry: NavBackStackEntry
    )

    /**
     * Both arguments are ignored, so this destination always shows CylaTiaScreen whatever the
     * back stack entry holds.
     */
    object introScreen : NavScreenLambda {
        @Composable
        override operator fun invoke(
            animatedVisibilityScope: AnimatedContentScope,
            entry: NavBackStackEntry
        ) {
            CylaTiaScreen()
        }
    }

    /**
     * Like introScreen, this ignores its arguments and always shows FleetChargersScreen.
     */
    object mainScreen : NavScreenLambda {
        @Composable
        override fun invoke(
            animatedVisibilityScope: AnimatedContentScope,
            entry: NavBackStackEntry
        ) {
            FleetChargersScreen()
        }
    }
}
