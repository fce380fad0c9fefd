package app.navigation5

/**
 * The logbook trip edit screen, popped (inclusive) when the address finder opens in its place.
 */
object PopUpToDestination {
    const val route: String = "LOGBOOK_EDIT_DETAILS_SCREEN"
}
