package com.melbevan.weldevex.feature.settings.model

/**
 * One entry of the settings list. A click on an entry opens its screen.
 */
enum class SettingsItem {
    Units,
    Terms,
    PrivacySetting,
    PrivacyPolicy,
    DebugSettings,
    Logbook,
    Accessibility,
    NotificationSetting,
    Licenses,
}
