package app.navigation3

/** Asks the standalone issue screen to go back to the previous screen. */
object NavigateBack : NavigationEvent2()
