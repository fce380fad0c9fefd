package app.map.vehiclelocation

/**
 * The map's camera goes back to the position it starts from.
 */
data object CameraResetEvent : VehicleAction()
