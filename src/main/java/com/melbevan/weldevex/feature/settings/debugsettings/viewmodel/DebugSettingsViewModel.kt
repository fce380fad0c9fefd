package com.melbevan.weldevex.feature.settings.debugsettings.viewmodel

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import app.config4.ConfigProvider
import app.config4.FeatureFlagStore
import app.navigation5.AppNavigator
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugConfigData
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugSettingsViewData
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Debug settings: the environment in use, the feature flags, the mock server and impersonation
 * URLs. The chosen environment and the flags live in the preferences of [debugSettingsRepository];
 * the screen writes them there and then calls [loadConfigs] to show what is stored.
 */
class DebugSettingsViewModel(
    val debugSettingsRepository: FeatureFlagStore,
    private val configProvider: ConfigProvider,
    val appNavigator: AppNavigator,
) : ViewModel() {

    private val preferences: SharedPreferences
        get() = debugSettingsRepository.dataSource.preferences as SharedPreferences

    val _uiState = MutableStateFlow<UiState<DebugSettingsViewData, ErrorState>>(
        UiState.Initial(DebugSettingsViewData.initial())
    )
    val uiState: StateFlow<UiState<DebugSettingsViewData, ErrorState>> = _uiState

    private val currentData: DebugSettingsViewData
        get() = _uiState.value.data

    /** Reads the stored environment and flags and shows them. */
    fun loadConfigs() {
        val selected = preferences.getString(ENV_CONFIGURATION, null) ?: ENVIRONMENTS.last()
        val environments = ENVIRONMENTS.map { DebugConfigData(it, it == selected) }
        // The flags are the environment config's true/false entries; a stored value overrides
        // the config's.
        val config = debugSettingsRepository.dataSource.loadEnvironmentConfig()
        val flags = config.keys.mapNotNull { key ->
            val configValue = config[key] as? String
            if (configValue.equals("true", ignoreCase = true) || configValue.equals("false", ignoreCase = true)) {
                val name = key as String
                DebugConfigData(name, preferences.getBoolean(name, configValue.toBoolean()))
            } else {
                null
            }
        }
        _uiState.value = _uiState.value.showData(
            currentData.copy(
                environments = environments,
                isMockEnvironment = selected == MOCK_ENVIRONMENT,
                debugConfigData = flags,
                appVersion = configProvider.appVersionName,
                impersonationLoginUrl = currentData.impersonationLoginUrl
                    .ifEmpty { configProvider.impersonationLoginUrl },
            )
        )
    }

    /** Stores [item] as the environment in use and shows it selected. */
    fun onConfigurationChanged(item: DebugConfigData) {
        preferences.edit().putString(ENV_CONFIGURATION, item.name).commit()
        debugSettingsRepository.saveFeatureFlags()
        loadConfigs()
    }

    /** Stores the flag under its own name and shows the new value. */
    fun onFlagChanged(item: DebugConfigData) {
        preferences.edit().putBoolean(item.name, item.value).commit()
        loadConfigs()
    }

    fun onMockServerBaseUrlChanged(url: String) {
        _uiState.value = _uiState.value.showData(currentData.copy(mockServerUrl = url))
    }

    fun onImpersonationLoginUrlChanged(url: String) {
        _uiState.value = _uiState.value.showData(currentData.copy(impersonationLoginUrl = url))
    }

    /** Stores the typed mock server URL. */
    fun onUpdateUrlButtonPressed() {
        preferences.edit().putString(MOCK_SERVER_URL, currentData.mockServerUrl).commit()
    }

    companion object {
        const val ENV_CONFIGURATION = "ENV_CONFIGURATION"
        const val MOCK_SERVER_URL = "MOCK_SERVER_URL"
        const val MOCK_ENVIRONMENT = "Mock"
        val ENVIRONMENTS = listOf(MOCK_ENVIRONMENT, "Dev", "Prod")
    }
}
