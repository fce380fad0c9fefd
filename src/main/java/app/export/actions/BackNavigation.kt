package app.export.actions

/** Going back from the logbook export screen. */
object BackNavigation
