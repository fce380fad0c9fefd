package app.map.vehiclelocation

/**
 * The map of all vehicles is resumed, its screen visible again.
 */
data object ResumeEvent : VehicleAction()
