package app.export.actions

/** The user asked to run the last logbook export again. */
object RetryExportRequestedEvent : DateAction()
