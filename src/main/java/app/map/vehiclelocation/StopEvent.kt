package app.map.vehiclelocation

/**
 * The map of all vehicles is stopped, its screen no longer visible.
 */
data object StopEvent : VehicleAction()
