/*
 * Navigation event asking to open the address finder for a trip.
 */
package app.logbook.edit2

internal data class NavigateToAddressFinder(val tripId: String) : LogbookNavigationEvent()
