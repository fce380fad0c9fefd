/*
 * NavCommand for moving to a route; only popUpToRoute may be null.
 */
package app.navigation5

data class NavigateTo(
    override val route: String,
    val popUpToRoute: String?,
    val inclusive: Boolean,
    val isSingleTop: Boolean
): NavCommand()
