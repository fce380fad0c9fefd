package app.navigation5

/**
 * The login screen; screens send the user here after logout or consent, popping their own route.
 */
object NavigationRoute {
    @JvmField
    val route: String = "LOGIN_SCREEN"

    val Login: String get() = route

    val LOGIN: String get() = route

    /**
     * The driver's home: the vehicle health screen, which sign-in and vehicle association leave
     * at the bottom of the back stack.
     */
    object Home {
        val route: String get() = DriverVehicleDetailsScreen.INSTANCE.route
    }

    /**
     * The navigation graph itself, below every screen of the back stack: popping up to it clears
     * them all, and popping it inclusively clears the graph too. The activity's NavHost takes this
     * as its route.
     */
    object Start {
        const val route: String = "MAIN_NAV_GRAPH"
    }
}
