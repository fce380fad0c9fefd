/*
 * Log book event carrying a navigation event; prints itself as Navigate.
 */
package app.logbook.state

data class NavigateAction(val navigationEvent: NavigationEvent2) : LogBookEvent() {
    override fun toString(): String {
        return "Navigate(navigationEvent=$navigationEvent)"
    }
}
