package events

/**
 * Sent when a screen has sent the user back to the login screen.
 */
data object NavigateToLoginEvent
