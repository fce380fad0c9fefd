package app.logbook.state

/**
 * Navigation requested from the log book screen.
 */
sealed class NavigationEvent2
