package app.badge

import app.navigation5.LogbookRoute
import app.navigation5.NavigationRoute
import app.navigation5.ProductivityScreen

/** The tabs of the bottom navigation bar, in the order shown, each with the route it opens. */
enum class NavRoute(val route: String) {
    VEHICLE(NavigationRoute.Home.route),
    PRODUCTIVITY(ProductivityScreen.route),
    LOGBOOK(LogbookRoute.route)
}
