package app.navigation5

/**
 * The open-source licences entry of the settings list; navigating to it opens the licences
 * activity rather than a graph destination.
 */
object LicensesRoute {
    const val ROUTE: String = "LICENSES_SCREEN"

    @JvmField
    val route: String = ROUTE
}
