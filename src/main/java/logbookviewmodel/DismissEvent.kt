package logbookviewmodel

/** Closes the logbook list or its categories. */
object DismissEvent
