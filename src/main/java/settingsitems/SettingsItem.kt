package settingsitems

/** The entries of the settings menu. */
sealed class SettingsItem

object ProfileItem : SettingsItem()

object UnitsItem : SettingsItem()

object PrivacySettingsItem : SettingsItem()

object TermsAndConditionsItem : SettingsItem()

object PrivacyPolicyItem : SettingsItem()

object AboutItem : SettingsItem()

object FeedbackItem : SettingsItem()

object SignOutItem : SettingsItem()

typealias SettingsScreenState = settingsui.SettingsUiState
