package unitsview

/** The units screen's base: the settings screens' base; see [settingsview.BaseSettingsFragment]. */
typealias Hilt_UnitsFragment = settingsview.BaseSettingsFragment
