package app.navigation3

/** A destination that the standalone issue screen asks to open. */
sealed class NavigationEvent2
