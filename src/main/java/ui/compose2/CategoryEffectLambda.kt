package ui.compose2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import jalrerel.details.JalreRelDetailsScreen

object CategoryEffectLambda {
    // Content of the JalreRel details destination; the screen reads its arguments through its own
    // view model, so the back stack entry is not read here.
    @JvmField
    val instance: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        JalreRelDetailsScreen()
    }
}
