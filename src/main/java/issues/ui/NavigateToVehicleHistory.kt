package issues.ui

/** Opening the history of vehicles the driver has used. */
object NavigateToVehicleHistory : NavigationEvent()
