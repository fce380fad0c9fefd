package app.navigation5

/**
 * The details of one logbook trip.
 */
object NavigationArgs {
    const val route: String = "LOGBOOK_DETAILS_SCREEN"
}
