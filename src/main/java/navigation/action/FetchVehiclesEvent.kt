package navigation.action

/** Asks the vehicle search to load the vehicle list again. */
data object FetchVehiclesEvent : VehicleAction()
