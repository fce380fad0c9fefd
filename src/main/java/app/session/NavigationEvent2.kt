package app.session

/** What starting a user session leads to: the screen to open next, or an error. */
sealed class NavigationEvent2
