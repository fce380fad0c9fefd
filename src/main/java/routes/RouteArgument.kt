package routes

import app.navigation5.DriverVehicleDetailsScreen

/** The routes a navigation pops up to, by their value. */
enum class RouteArgument(val value: String) {
    /** Pops up to the vehicle health screen. */
    DETAILS(DriverVehicleDetailsScreen.INSTANCE.route)
}
