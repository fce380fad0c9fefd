package routes

import app.navigation5.DriverVehicleDetailsScreen

/** The destinations the details screens' actions lead to, by their route. */
enum class Route(val path: String) {
    /** The vehicle health screen the details screens are opened from. */
    DETAILS(DriverVehicleDetailsScreen.INSTANCE.route)
}
