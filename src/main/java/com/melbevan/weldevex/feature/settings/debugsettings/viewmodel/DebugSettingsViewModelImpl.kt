/*
 * Holds the debug settings screen state and starts repository resets on the io dispatcher.
 * settingsFlow begins as an idle state holding two empty lists. ConfigProvider calls go to the
 * injected provider.
 */
package com.melbevan.weldevex.feature.settings.debugsettings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.ConfigProvider
import config.ConfigRepository
import debug.DebugSettingsViewModel
import debugmodel.DebugSettingsData
import dispatch.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uistate.IdleState

class DebugSettingsViewModelImpl(
    private val coroutineDispatchers: DispatcherProvider,
    private val repository: ConfigRepository,
    configProvider: ConfigProvider,
) : ViewModel(), DebugSettingsViewModel, ConfigProvider by configProvider {

    val settingsFlow = MutableStateFlow(
        IdleState(
            DebugSettingsData(emptyList(), emptyList())
        )
    )

    fun resetSettings() {
        // Runs in viewModelScope, so the reset is cancelled if the view model is cleared, and
        // resetSettings returns before the reset finishes.
        viewModelScope.launch(coroutineDispatchers.io()) { repository.resetSettings() }
    }
}
