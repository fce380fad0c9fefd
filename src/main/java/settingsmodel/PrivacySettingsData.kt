package settingsmodel

/** The two privacy toggles under the name the settings view model imports. */
typealias PrivacySettingsData = com.melbevan.weldevex.feature.settings.privacysettings.model.PrivacySettingsState
