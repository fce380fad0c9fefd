package com.melbevan.weldevex.feature.settings.model

/**
 * State of the settings screen.
 *
 * @property list The groups shown, each with its entries, in screen order.
 * @property appVersion The version name shown below the list.
 */
data class SettingsUiState(
    val list: List<Pair<SettingsCategory, List<SettingsItem>>>,
    val appVersion: String,
)
