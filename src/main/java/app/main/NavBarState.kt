/*
 * Holds navigation state: the controller, a config provider, every NavRoute, and their route
 * strings in the same order.
 */
package app.main

import androidx.navigation.NavHostController
import app.badge.NavRoute
import app.config4.ConfigProvider

class NavBarState(
    val navController: NavHostController,
    val configProvider: ConfigProvider
) {
    var entries = NavRoute.entries.toList()

    /**
     * This list is computed once from entries at construction, so reassigning entries later leaves
     * it unchanged.
     */
    var routes: ArrayList<String> = ArrayList(entries.map { x -> x.route })
}
