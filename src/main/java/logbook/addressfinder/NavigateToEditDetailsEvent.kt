/*
 * Action, not event, holding a trip id, printed as NavigateToEditDetails.
 */
package logbook.addressfinder

data class NavigateToEditDetailsEvent(val tripId: String): AddressFinderAction() {
    override fun toString(): String {
        return "NavigateToEditDetails(tripId=${tripId})"
    }
}
