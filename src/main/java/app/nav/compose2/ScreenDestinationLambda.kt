/*
 * Supplies a composable navigation destination body with the (AnimatedContentScope,
 * NavBackStackEntry) signature that renders termsPrivacyScreen and passes neither argument on.
 */
package app.nav.compose2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.errors.mapping2.TermsPrivacyComposables.termsPrivacyScreen

class ScreenDestinationLambda(
    private val variant: Int
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    companion object {
        @JvmField
        val instance = ScreenDestinationLambda(0)

        @JvmField
        val alternate = ScreenDestinationLambda(1)
    }

    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        termsPrivacyScreen()
    }
}
