package com.melbevan.weldevex.feature.settings.ui.view

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.melbevan.weldevex.feature.settings.viewmodel.SettingsViewModel
import com.melbevan.weldevex.feature.settings.viewmodel.SettingsViewModelImpl
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import settings.SettingsScreenContent

/**
 * The settings screen's list: the settings screen with its logout confirmation, whose model (from
 * the provider) opens each entry by its route and logs out; the fragment's own model keeps the
 * menu state it builds.
 */
@Composable
internal fun SettingsView(viewModel: SettingsViewModelImpl) {
    FordTheme(false) {
        SettingsScreenContent(hiltViewModel<SettingsViewModel>())()
    }
}
