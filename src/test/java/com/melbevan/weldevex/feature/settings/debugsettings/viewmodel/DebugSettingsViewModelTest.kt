package com.melbevan.weldevex.feature.settings.debugsettings.viewmodel

import android.content.Context
import app.config4.ConfigProvider
import app.config4.FeatureFlagStore
import app.core.MultiTypeHolder
import app.navigation5.AppNavigator
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugConfigData
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DebugSettingsViewModelTest {

    private inline fun <reified T> blank(): T = Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, method, _ -> if (method.returnType == Boolean::class.javaPrimitiveType) false else "" } as T

    @Test
    fun choosingAnEnvironmentStoresItAndCopiesTheConfigFlags() {
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("debug", Context.MODE_PRIVATE)
        val config = mapOf("pushNotificationsEnabled" to "TRUE", "onboardingEnabled" to "false", "apiName" to "x")
        val configProvider = blank<ConfigProvider>()
        val viewModel = DebugSettingsViewModel(
            FeatureFlagStore(MultiTypeHolder(preferences, config), configProvider),
            configProvider,
            blank<AppNavigator>(),
        )

        viewModel.onConfigurationChanged(DebugConfigData("Dev", true))

        assertEquals("Dev", preferences.getString("ENV_CONFIGURATION", null))
        assertEquals(true, preferences.getBoolean("pushNotificationsEnabled", false))
        // A flag that the config does not hold is stored as switched off.
        assertEquals(false, preferences.getBoolean("driverPrivacyMode", true))
        val shown = viewModel.uiState.value.data
        assertEquals(listOf("Dev"), shown.environments.filter { it.value }.map { it.name })
        assertEquals(
            listOf(DebugConfigData("pushNotificationsEnabled", true), DebugConfigData("onboardingEnabled", false)),
            shown.debugConfigData,
        )
    }
}
