package app.logbook.state

/**
 * Events the log book screen sends to its view model.
 */
sealed class LogBookEvent
