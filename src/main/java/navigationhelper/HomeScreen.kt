package navigationhelper

import app.navigation5.AppNavigator
import app.navigation5.NavigationRoute

/** The query argument that names the tab the home screen opens on. */
private const val KEY_TAB = "tab"

/**
 * The tabs of the home screen, by the value that its route carries.
 */
enum class HomeTab(val value: String) {
    VEHICLE_HEALTH("vehicle_health")
}

/**
 * Opens the home screen at [route] on [tab] with no screen below it: every screen of the back
 * stack is popped first, up to the navigation graph, and the graph too when [inclusive].
 */
fun AppNavigator.setHomeScreenAsRoot(route: String, tab: String, inclusive: Boolean) {
    navigateTo("$route?$KEY_TAB=$tab", NavigationRoute.Start.route, inclusive)
}
