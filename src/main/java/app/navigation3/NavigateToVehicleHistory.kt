package app.navigation3

/** Asks the standalone issue screen to open the vehicle history, to choose a vehicle. */
object NavigateToVehicleHistory : NavigationEvent2()
