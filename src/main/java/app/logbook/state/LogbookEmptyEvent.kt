package app.logbook.state

/**
 * Navigation event that carries no destination data.
 */
object LogbookEmptyEvent : NavigationEvent2()
