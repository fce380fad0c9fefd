package com.melbevan.weldevex.feature.settings.privacysettings.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.feature.settings.privacysettings.viewmodel.PrivacySettingsViewModelImpl
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import privacymodel.PrivacySettings
import privacysettings.ui.PrivacySettingsBody
import privacystore.PrivacyStoreImpl
import uistate.LoadedState
import uistate.ViewState

/**
 * The privacy settings list inside the given padding. Each switch stores its new value and then
 * shows it.
 */
@Composable
fun SettingsListBox(viewModel: PrivacySettingsViewModelImpl, paddingValues: PaddingValues) {
    val state by viewModel.uiState.collectAsState()
    val settings = (state as ViewState<*>).data as PrivacySettings
    PrivacySettingsBody(
        modifier = Modifier.padding(paddingValues),
        state = UiState.Content<PrivacySettings, ErrorState>(settings),
        onAnalyticsToggleChanged = { value ->
            viewModel.privacyStore.setAnalyticsEnabled(value)
            viewModel.uiState.value = LoadedState(settings.copy(isAnalyticsEnabled = value))
        },
        onCrashReportToggleChanged = { value ->
            (viewModel.privacyStore as PrivacyStoreImpl).setPerformanceEnabled(value)
            viewModel.uiState.value = LoadedState(settings.copy(isPerformanceEnabled = value))
        },
    )
}
