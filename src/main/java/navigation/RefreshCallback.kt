package navigation

/**
 * The logbook export screen.
 */
object RefreshCallback {
    const val route: String = "LOGBOOK_EXPORT_SCREEN"
}
