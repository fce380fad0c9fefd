package app.navigation5

/**
 * The logbook trip edit screen's route pattern (the trip id follows as a path argument), popped
 * (inclusive) when the address finder opens in its place.
 */
object PopUpToDestination {
    const val route: String = "LOGBOOK_EDIT_DETAILS_SCREEN/{tripId}"
}
