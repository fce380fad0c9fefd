package logbookexport

/** The home screen on its vehicle health tab, opened when logbook export is not enabled. */
object HealthComposables : NavigationEvent
