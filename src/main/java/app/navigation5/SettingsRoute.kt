package app.navigation5

/**
 * The settings screen; leaving it for the login pops it.
 */
object SettingsRoute {
    @JvmField
    val route: String = "SETTINGS_SCREEN"
}
