/*
 * NavCommand for going back; its route may be null, unlike NavigateTo's.
 */
package app.navigation5

data class NavigateBack(override val route: String?, val inclusive: Boolean): NavCommand()
