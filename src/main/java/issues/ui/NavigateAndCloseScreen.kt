package issues.ui

/** Leaving the existing issues list for the login, closing the list. */
object NavigateAndCloseScreen : NavigationEvent()
