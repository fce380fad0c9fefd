package app.base

/** Leaving the drivers list for the login after a logout. */
object RouteNavigationEvent : NavigationCommand()
