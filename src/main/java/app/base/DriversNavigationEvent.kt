package app.base

/** Leaving the drivers list for the screen before it. */
object DriversNavigationEvent : NavigationCommand()
