package navigation

import app.navigation5.LogbookRoute
import app.navigation5.Screen

/**
 * Routes of the logbook graph.
 */
object LogbookRoutes {
    /** The logbook list, the screen that the trip screens pop back to. */
    @JvmField
    val overview: Screen = object : Screen(LogbookRoute.route) {}
}
