package app.base

/** A step that the drivers list of a vehicle asks to take. */
sealed class NavigationCommand
