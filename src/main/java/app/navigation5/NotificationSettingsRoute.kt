package app.navigation5

/**
 * The notification settings screen, an entry of the settings list.
 */
object NotificationSettingsRoute {
    @JvmField
    val route: String = "NOTIFICATION_SETTINGS_SCREEN"
}
