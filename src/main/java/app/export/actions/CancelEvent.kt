package app.export.actions

/** The user cancelled the logbook export. */
object CancelEvent : DateAction()
