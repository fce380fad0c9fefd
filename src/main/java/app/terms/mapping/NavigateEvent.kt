package app.terms.mapping

/**
 * Sent when the terms and privacy screen's call to action asks to leave the screen.
 */
data object NavigateEvent
