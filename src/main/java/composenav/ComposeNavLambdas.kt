package composenav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.lambdas.CategoryScreen

object ComposeNavLambdas {
    /**
     * Content of the choose-vehicle destination: the standalone issue category screen, whose view
     * model reads the report's origin from the saved state; the back stack entry is not read here.
     */
    val lambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        CategoryScreen()
    }
}
