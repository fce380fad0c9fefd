package app.navigation

import app.navigation5.AppNavigator

/** Opens the given route with the navigator's defaults: no pop-up, not single-top. */
fun AppNavigator.navigateToRoute(route: String) {
    navigateTo(route)
}
