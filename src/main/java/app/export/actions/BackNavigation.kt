package app.export.actions

import logbookexport.NavigationEvent

/** Going back from the logbook export screen. */
object BackNavigation : NavigationEvent
