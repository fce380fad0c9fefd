/*
 * Sets navigation options from a NavigateTo event. Type 1 fills the main NavOptionsBuilder, and
 * type 0 fills the nested popUpTo builder.
 */
package app.main

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.navigation5.NavEvent
import app.navigation5.NavigateTo

class NavOptionsLambda(
    private val event: NavEvent,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(builder: Any) {
        if (type == 0) {
            (builder as PopUpToBuilder).inclusive = (event as NavigateTo).inclusive
        } else {
            val navOptionsBuilder = builder as NavOptionsBuilder
            val navigateTo = event as NavigateTo
            navOptionsBuilder.launchSingleTop = navigateTo.isSingleTop
            val route = navigateTo.popUpToRoute
            if (route != null) {
                // The nested type 0 instance reads the same event, so inclusive also comes from
                // NavigateTo.
                navOptionsBuilder.popUpTo(route, NavOptionsLambda(event, 0))
            }
        }
    }
}
