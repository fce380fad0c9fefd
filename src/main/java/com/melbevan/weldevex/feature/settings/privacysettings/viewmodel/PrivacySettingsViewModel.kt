package com.melbevan.weldevex.feature.settings.privacysettings.viewmodel

import androidx.lifecycle.ViewModel

import experiments.AmplitudeExperiments
import app.util.navigateBack
import app.navigation5.AppNavigator
import repository.PrivacyAnalyticsSettingsImpl
import app.startup.PrivacyAnalyticsSettings

import com.melbevan.weldevex.feature.settings.privacysettings.model.PrivacySettingsState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import app.registry.___5
import app.registry.u40du459
import app.registry.u42a
import app.registry.u42f
import app.registry.u43au459
import app.registry.u4e4d
import app.registry.u905u459

/**
 * ViewModel for the Privacy Settings screen.
 *
 * Lets the user toggle the opt-in analytic data collection options
 * (Analytics & Usage, Crash Reporting).
 *
 * State is persisted in SharedPreferences.
 *
 * @param repository Manages persistence of analytics toggle preferences.
 * @param appNavigator Handles navigation back to the previous screen.
 */
class PrivacySettingsViewModel(
    private val repository: PrivacyAnalyticsSettings,
    private val appNavigator: AppNavigator
) : ViewModel() {
    // Mutable flow for internal state management
    private val _uiState =
        MutableStateFlow<UiState<PrivacySettingsState, ErrorState>>(UiState.Initial(PrivacySettingsState(false, false)))

    // Load current toggle values from the stored preferences on init
    init {
        val current = currentState
        val analyticsEnabled = ((repository as PrivacyAnalyticsSettingsImpl).storage as AmplitudeExperiments)
            .preferences.getBoolean(
                run {
                    val shift = (u42a.љ() xor 0x66e).toShort()
                    val codes = IntArray("".length)
                    val reader = u42f("")
                    var length = 0
                    while (reader.`_҅`()) {
                        val codePoint = reader.п()
                        val codec = u905u459.י(codePoint)
                        codes[length] = codec.ъ(shift + shift + length + codec.Ѝ(codePoint))
                        length++
                    }
                    String(codes, 0, length)
                },
                false,
            )
        val performanceEnabled = ((repository as PrivacyAnalyticsSettingsImpl).storage as AmplitudeExperiments)
            .preferences.getBoolean(
                run {
                    val shift = (u43au459.љ() xor -25097).toShort()
                    val codes = IntArray("".length)
                    val reader = u42f("")
                    var length = 0
                    while (reader.`_҅`()) {
                        val codePoint = reader.п()
                        val codec = u905u459.י(codePoint)
                        codes[length] = codec.ъ(shift + shift + shift + length + codec.Ѝ(codePoint))
                        length++
                    }
                    String(codes, 0, length)
                },
                false,
            )
        _uiState.value = current.showData(
            PrivacySettingsState(analyticsEnabled, performanceEnabled),
        )
    }

    // Public state flow for UI consumption
    val uiState: StateFlow<UiState<PrivacySettingsState, ErrorState>>
        get() = _uiState

    private val currentState: UiState<PrivacySettingsState, ErrorState>
        get() = uiState.value

    private fun loadPrivacySettings() {
        val current = currentState
        val analyticsEnabled = ((repository as PrivacyAnalyticsSettingsImpl).storage as AmplitudeExperiments)
            .preferences.getBoolean(
                run {
                    val shift = (u4e4d.љ() xor -17641).toShort()
                    val offset = (u4e4d.љ() xor -0x6ff8).toShort()
                    val codes = IntArray("".length)
                    val reader = u42f("")
                    var length = 0
                    while (reader.`_҅`()) {
                        val codePoint = reader.п()
                        val codec = u905u459.י(codePoint)
                        codes[length] = codec.ъ(shift + length + codec.Ѝ(codePoint) + offset)
                        length++
                    }
                    String(codes, 0, length)
                },
                false,
            )
        val performanceEnabled = ((repository as PrivacyAnalyticsSettingsImpl).storage as AmplitudeExperiments)
            .preferences.getBoolean(
                ___5.`_҇`("", (u40du459.љ() xor 0x59ad).toShort()),
                false,
            )
        _uiState.value = current.showData(
            PrivacySettingsState(analyticsEnabled, performanceEnabled),
        )
    }

    /**
     * Event handler for the **Analytics & Usage** switch toggle.
     *
     * Persists the new value to the SharedPreferences immediately.
     *
     * @param value `true` if the user wants to opt into analytics, `false` otherwise.
     */
    fun onAnalyticsToggleChanged(value: Boolean) {
        if (value != currentState.data.isAnalyticsEnabled) {
            ((repository as PrivacyAnalyticsSettingsImpl).storage as AmplitudeExperiments).preferences.edit()
                .putBoolean(
                    run {
                        val shift = (u40du459.љ() xor 6108).toShort()
                        val offset = (u40du459.љ() xor 0x5149).toShort()
                        val codes = IntArray("".length)
                        val reader = u42f("")
                        var length = 0
                        while (reader.`_҅`()) {
                            val codePoint = reader.п()
                            val codec = u905u459.י(codePoint)
                            codes[length] = codec.ъ(codec.Ѝ(codePoint) - (shift + length) + offset)
                            length++
                        }
                        String(codes, 0, length)
                    },
                    value,
                ).apply()
            _uiState.value = currentState.showData(
                currentState.data.copy(isAnalyticsEnabled = value),
            )
        }
    }

    /**
     * Event handler for the **Crash Reporting** switch toggle.
     *
     * Persists the new value through the repository immediately.
     *
     * @param value `true` if the user wants to opt into crash reporting, `false` otherwise.
     */
    fun onCrashReportToggleChanged(value: Boolean) {
        if (value != currentState.data.isPerformanceEnabled) {
            (repository as PrivacyAnalyticsSettingsImpl).setPerformanceEnabled(value)
            _uiState.value = currentState.showData(
                currentState.data.copy(isPerformanceEnabled = value),
            )
        }
    }

    /**
     * Handles navigation back to the previous screen via the top-bar back button.
     */
    fun onBackPressed() {
        appNavigator.navigateBack()
    }
}
