package app.badge

import app.navigation5.LogbookRoute
import app.navigation5.NavigationRoute
import app.navigation5.ProductivityScreen
import app.resources.StringResources

/**
 * The tabs of the bottom navigation bar, in the order shown, each with the route it opens and the
 * label shown under its icon.
 */
enum class NavRoute(val route: String, val title: Int) {
    VEHICLE(NavigationRoute.Home.route, StringResources.vehicle),
    PRODUCTIVITY(ProductivityScreen.route, StringResources.productivity),
    LOGBOOK(LogbookRoute.route, StringResources.logbook)
}
