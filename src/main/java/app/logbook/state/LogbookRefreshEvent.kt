package app.logbook.state

/**
 * Reloads the log book.
 */
object LogbookRefreshEvent : LogBookEvent()
