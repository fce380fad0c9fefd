package app.navigation5

/**
 * The logbook screen, an entry of the settings list's features.
 */
object LogbookRoute {
    @JvmField
    val route: String = "LOGBOOK_SCREEN"
}
