package app.navigation3

/** A command that the standalone issue screen hands to its navigation handler. */
sealed class NavigationCommand
