/*
 * Screen event that carries a navigation event for the UI to handle.
 */
package issues.ui

data class Navigate(val navigationEvent: NavigationEvent) : EvmeTecUiEvent()
