package issues.ui

/** Opening the vehicle choice, when the driver's vehicle is no longer theirs. */
object NavigateToChooseVehicle : NavigationEvent()
