/*
 * Navigation command carrying a navigation event, which may be null.
 */
package app.navigation3

data class Navigate(
    val navigationEvent: NavigationEvent2?
) : NavigationCommand()
