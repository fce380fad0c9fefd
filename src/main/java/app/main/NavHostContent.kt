package app.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation5.NavigationRoute
import com.melbevan.weldevex.main.view.MainActivity

/**
 * The screens of the app inside the scaffold's [padding]: the graph that NavGraphLambda builds,
 * under the graph route, opening at the login screen.
 */
@Composable
fun MainActivity.Companion.setupTopbar(activity: MainActivity, navController: NavHostController, padding: PaddingValues) {
    NavHost(
        navController = navController,
        startDestination = NavigationRoute.route,
        modifier = Modifier.padding(padding),
        route = NavigationRoute.Start.route,
    ) {
        NavGraphLambda(activity, 0)(this)
    }
}
