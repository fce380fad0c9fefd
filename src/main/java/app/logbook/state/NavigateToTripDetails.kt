/*
 * Navigation event that opens one trip's details, chosen by id.
 */
package app.logbook.state

data class NavigateToTripDetails(val tripId: String) : NavigationEvent2()
