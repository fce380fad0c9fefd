package logbookexport

/** A screen that the logbook export view model navigates to. */
interface NavigationEvent
