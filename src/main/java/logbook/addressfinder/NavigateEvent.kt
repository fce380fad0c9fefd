/*
 * Event carrying a navigation target, printed under the label Navigate.
 */
package logbook.addressfinder

data class NavigateEvent(val navigationEvent: NavigationTarget): AddressFinderEvent() {
    override fun toString(): String {
        return "Navigate(navigationEvent=$navigationEvent)"
    }
}
