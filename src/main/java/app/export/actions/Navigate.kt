/*
 * A DateAction carrying a back-navigation event, the BackNavigation object by default.
 */
package app.export.actions

public data class Navigate(val navigationEvent: BackNavigation = BackNavigation) : DateAction()
