package unitsview

import settingsview.BaseSettingsFragment

/** The units screen's base. */
abstract class Hilt_UnitsFragment : BaseSettingsFragment()
