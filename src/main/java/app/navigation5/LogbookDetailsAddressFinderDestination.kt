package app.navigation5

/**
 * The address finder opened from the logbook trip edit screen; the trip id follows as a path
 * argument.
 */
object LogbookDetailsAddressFinderDestination {
    const val route: String = "LOGBOOK_ADDRESS_FINDER_SCREEN"
}
