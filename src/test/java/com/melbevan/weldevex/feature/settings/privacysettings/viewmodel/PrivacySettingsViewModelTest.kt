package com.melbevan.weldevex.feature.settings.privacysettings.viewmodel

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.state.ToggleableState
import app.navigation5.EventChannelHolder
import com.melbevan.weldevex.feature.settings.privacysettings.model.PrivacySettingsState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.composeRoot
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.resetComposeDispatcher
import com.melbevan.weldevex.main.view.MainActivityTest.Companion.settle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import privacysettings.ui.PrivacySettingsBody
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

    @Test
    fun theSwitchesFollowTheStateTheScreenIsGiven() {
        val state = mutableStateOf<UiState<*, ErrorState>>(UiState.Content(PrivacySettingsState(false, false)))
        resetComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(false) { PrivacySettingsBody(Modifier, state.value, {}, {}) } }
        shadowOf(Looper.getMainLooper()).idle()

        // The stored settings change while the screen is shown.
        state.value = UiState.Content(PrivacySettingsState(true, true))
        settle()

        val switches = composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { SemanticsProperties.ToggleableState in it.config }.map { it.config[SemanticsProperties.ToggleableState] }
        assertEquals(listOf(ToggleableState.On, ToggleableState.On), switches)
    }
}
