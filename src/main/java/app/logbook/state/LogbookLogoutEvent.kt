package app.logbook.state

/**
 * Logs the user out from the log book screen.
 */
object LogbookLogoutEvent : LogBookEvent()
