package app.navigation5

import kotlinx.coroutines.channels.Channel

/**
 * Screens ask for navigation through this; the commands are queued on the channel and the
 * activity's collector applies them to its nav controller. EventChannelHolder is the
 * implementation.
 */
interface AppNavigator {
    val channel: Channel<NavCommand>

    fun navigateTo(
        route: String,
        popUpToRoute: String? = null,
        inclusive: Boolean = false,
        isSingleTop: Boolean = false
    ) {
        channel.trySend(NavigateTo(route, popUpToRoute, inclusive, isSingleTop))
    }

    fun navigateBack(route: String? = null, inclusive: Boolean = false) {
        channel.trySend(NavigateBack(route, inclusive))
    }

    /** Leaves the current screen for the one below it. */
    fun popBackStack() {
        navigateBack()
    }

    /** Leaves the current screen and opens the login screen in its place. */
    fun replaceToLogin() {
        navigateBack()
        navigateTo(NavigationRoute.route)
    }
}
