package app.navigation3

/** Asks the standalone issue screen to open the home screen. */
object NavigateToHome : NavigationEvent2()
