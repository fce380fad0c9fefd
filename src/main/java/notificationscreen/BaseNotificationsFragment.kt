package notificationscreen

import settingsview.BaseSettingsFragment

/** The notifications screen's base: the settings screens' base. */
abstract class BaseNotificationsFragment : BaseSettingsFragment() {
    /** The screen fades through, as the settings screens do. */
    fun a0() = setupTransitions()
}
