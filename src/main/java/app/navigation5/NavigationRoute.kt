package app.navigation5

/**
 * The login screen; screens send the user here after logout or consent, popping their own route.
 */
object NavigationRoute {
    @JvmField
    val route: String = "LOGIN_SCREEN"

    val Login: String get() = route

    val LOGIN: String get() = route
}
