package viewmodel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.fleet.compose.FleetManagerOverviewScreen
import app.ixnerix.CookieWebViewClient
import app.productivity.ProductivityScreen
import app.rolemap.SplashScreen
import com.melbevan.weldevex.feature.base.backgrounddetection.OnResumeFromBackgroundViewModel
import com.melbevan.weldevex.feature.base.bottomnav.BadgesViewModel

/**
 * Destination content of the screens that take an object from the activity: index 0 the
 * productivity screen with the badges view model, 1 the fleet manager overview with the background
 * view model, 2 the login with the login web view client. The back stack entry is not read.
 */
fun ViewModelLambda(
    captured: Any,
    index: Int
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    when (index) {
        0 -> ProductivityScreen(badgesViewModel = captured as BadgesViewModel)
        1 -> FleetManagerOverviewScreen(onResumeFromBackgroundViewModel = captured as OnResumeFromBackgroundViewModel)
        else -> SplashScreen(loginWebViewClient = captured as CookieWebViewClient)
    }
}
