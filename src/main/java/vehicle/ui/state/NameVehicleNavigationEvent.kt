package vehicle.ui.state

/** Leaving the vehicle naming step for the login after a logout. */
object NameVehicleNavigationEvent
