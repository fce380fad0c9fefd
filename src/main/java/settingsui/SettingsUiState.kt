package settingsui

import settingsitems.SettingsItem

/** What the settings screen shows: the user's name and the menu entries in order. */
data class SettingsUiState(
    val userName: String,
    val items: List<SettingsItem>
)
