package app.badge

import app.navigation5.LogbookRoute
import app.navigation5.NavigationRoute
import app.navigation5.ProductivityScreen
import app.resources.StringResources
import app.resources3.Drawables

/**
 * The tabs of the bottom navigation bar, in the order shown, each with the route it opens and the
 * label shown under its icon, and the icons shown while the tab is selected and while it is not.
 */
enum class NavRoute(val route: String, val title: Int, val iconSelected: Int, val iconUnselected: Int) {
    VEHICLE(NavigationRoute.Home.route, StringResources.vehicle, Drawables.ic_vehicle_selected, Drawables.ic_vehicle_unselected),
    PRODUCTIVITY(ProductivityScreen.route, StringResources.productivity, Drawables.ic_productivity_selected, Drawables.ic_productivity_unselected),
    LOGBOOK(LogbookRoute.route, StringResources.logbook, Drawables.ic_logbook_selected, Drawables.ic_logbook_menu)
}
