package app.vin

/** Leaving the VIN entry screen for the login after a logout. */
object VinNavigationEvent : NavigationEvent()
