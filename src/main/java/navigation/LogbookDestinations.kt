package navigation

import app.navigation5.Screen

/**
 * Logbook screens that the address finder returns to.
 */
object LogbookDestinations {
    /** The trip edit screen; the trip id follows as a path argument. */
    @JvmField
    val editDetails: Screen = object : Screen("LOGBOOK_EDIT_DETAILS_SCREEN") {}
}
