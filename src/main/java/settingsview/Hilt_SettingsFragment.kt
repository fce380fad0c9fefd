package settingsview

/** The settings screen's base: the settings screens' base. */
typealias Hilt_SettingsFragment = BaseSettingsFragment
