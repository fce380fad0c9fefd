package privacymodel

/** The two privacy toggles under the name the settings fragment imports. */
typealias PrivacySettings = com.melbevan.weldevex.feature.settings.privacysettings.model.PrivacySettingsState
