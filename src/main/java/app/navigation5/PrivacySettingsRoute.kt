package app.navigation5

/**
 * The privacy settings screen, an entry of the settings list.
 */
object PrivacySettingsRoute {
    @JvmField
    val route: String = "PRIVACY_SETTINGS_SCREEN"
}
