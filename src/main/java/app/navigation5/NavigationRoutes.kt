package app.navigation5

/**
 * Routes of the screens reached after sign-in.
 */
object NavigationRoutes {
    /**
     * The dashboard that a driver reaches once the terms are accepted.
     */
    object DashboardRoute {
        const val route: String = "DASHBOARD_SCREEN"
    }
}
