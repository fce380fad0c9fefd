package app.logbook.state

/**
 * Navigation to the login screen once a logout from the log book has finished.
 */
object LogbookNavigationEvent : NavigationEvent2()
