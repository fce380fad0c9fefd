package util

import app.navigation5.AppNavigator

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

fun AppNavigator.navigateBack() {
    navigateBack(null, false)
}
