package app.util

import app.navigation5.AppNavigator

/**
 * navigateTo with a mask of arguments left at their default: bit 1 the popUpTo route (none),
 * bit 2 inclusive (false), bit 3 single top (false).
 */
fun AppNavigator.navigateTo(route: String, popUpToRoute: String?, inclusive: Boolean, defaults: Int) {
    navigateTo(
        route,
        if ((defaults and 2) != 0) null else popUpToRoute,
        if ((defaults and 4) != 0) false else inclusive,
        false
    )
}

fun AppNavigator.navigateBack() {
    navigateBack(null, false)
}

/**
 * Opens path, first popping the back stack up to popUpToRoute when one is given.
 */
fun AppNavigator.navigate(
    path: String,
    popUpToRoute: String? = null,
    inclusive: Boolean = false,
    singleTop: Boolean = false
) {
    navigateTo(path, popUpToRoute, inclusive, singleTop)
}
