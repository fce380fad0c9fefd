package com.melbevan.weldevex.feature.settings.privacysettings.viewmodel

import android.content.Context
import app.navigation5.EventChannelHolder
import com.melbevan.weldevex.feature.settings.privacysettings.model.PrivacySettingsState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import repository.PrivacyAnalyticsSettingsImpl
import storage.AmplitudeExperiments

@RunWith(RobolectricTestRunner::class)
class PrivacySettingsViewModelTest {

    @Test
    fun crashReportSwitchIsStoredWhereTheSettingsScreenReadsIt() {
        val preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("pref.settings.analytics", Context.MODE_PRIVATE)
        val viewModel = PrivacySettingsViewModel(
            PrivacyAnalyticsSettingsImpl(AmplitudeExperiments(preferences, 6)),
            EventChannelHolder(),
        )

        viewModel.onCrashReportToggleChanged(true)

        assertEquals(true, preferences.getBoolean("KEY_CRASH_REPORT_ENABLED", false))
        assertEquals(PrivacySettingsState(false, true), viewModel.uiState.value.data)

        viewModel.onCrashReportToggleChanged(false)

        assertEquals(false, preferences.getBoolean("KEY_CRASH_REPORT_ENABLED", true))
        assertEquals(PrivacySettingsState(false, false), viewModel.uiState.value.data)
    }
}
