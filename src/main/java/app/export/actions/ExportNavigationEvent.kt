package app.export.actions

import logbookexport.NavigationEvent

/** Leaving the logbook export screen for the login after a logout. */
object ExportNavigationEvent : NavigationEvent
