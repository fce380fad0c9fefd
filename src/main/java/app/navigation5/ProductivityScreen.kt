package app.navigation5

/**
 * The productivity screen, opened after sign-in for users sent there; leaving it for the login
 * pops it.
 */
object ProductivityScreen {
    @JvmField
    val route: String = "PRODUCTIVITY_SCREEN"

    @JvmField
    val routeName: String = route
}
