package debugscreen

/** The debug settings screen's base: the settings screens' base; see [settingsview.BaseSettingsFragment]. */
typealias BaseDebugSettingsFragment = settingsview.BaseSettingsFragment
