/*
 * ResponseCallback that carries a NavigationEvent to be handled.
 */
package app.api

data class Navigate(val navigationEvent: NavigationEvent) : ResponseCallback()
