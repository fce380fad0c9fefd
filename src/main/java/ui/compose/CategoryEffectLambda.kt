package ui.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import consent.introduction.ui.ConsentIntroductionRoute
import consent.ui.ConsentRoute

object CategoryEffectLambda {
    // Content of the consent introduction destination; the route takes its default view model.
    @JvmField
    val firstBody: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ConsentIntroductionRoute()
    }

    // Content of the consent options destination; the route takes its default view model.
    @JvmField
    val secondBody: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ConsentRoute()
    }

    // Content of the dashboard destination; it draws nothing of its own.
    @JvmField
    val thirdBody: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    }
}
