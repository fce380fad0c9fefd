package termsprivacyview

import settingsview.BaseSettingsFragment

/** The terms and privacy screen's base. */
abstract class Hilt_TermsPrivacyFragment : BaseSettingsFragment()
