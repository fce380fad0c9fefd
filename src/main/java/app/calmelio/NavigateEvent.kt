/*
 * An event with no fields of its own whose navigationEvent property returns NavigationDestination.
 */
package app.calmelio

internal class NavigateEvent : ViewEvent() {
    /**
     * Every instance returns the same value here, so any two NavigateEvent objects compare equal
     * and share one hash code.
     */
    val navigationEvent: NavigationDestination
        get() = NavigationDestination

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateEvent) return false
        if (navigationEvent != other.navigationEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return navigationEvent.hashCode()
    }

    override fun toString(): String {
        return "Navigate(navigationEvent=$navigationEvent)"
    }
}
