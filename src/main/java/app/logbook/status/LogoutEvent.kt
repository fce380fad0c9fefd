package app.logbook.status

/**
 * The shared logout event, under the name some screens import it by.
 */
typealias LogoutEvent = logout.LogoutEvent
