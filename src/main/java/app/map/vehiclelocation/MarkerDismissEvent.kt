package app.map.vehiclelocation

/**
 * The selected vehicle's marker is dismissed: the map shows no vehicle as selected.
 */
data object MarkerDismissEvent : VehicleAction()
