package app.logbook.status

/**
 * The shared logout view model, under the name some screens import it by.
 */
typealias LogoutViewModel = logout.LogoutViewModel
