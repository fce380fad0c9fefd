/*
 * Keeps the app theme in the "APP_THEME" preference and hands it to the theme delegate that this
 * view model also exposes as ThemeDelegate. On creation it reads the stored value and applies it,
 * using "Device Settings" when nothing is saved. Each entry of themeOptions writes its theme label
 * through saveTheme, which then reads the value back and applies it.
 */
package com.melbevan.weldevex.feature.settings.accessibility.viewmodel

import accessibility.AccessibilityViewModel
import androidx.lifecycle.ViewModel
import com.melbevan.weldevex.R
import contracts.ThemeDelegate
import contracts.ThemeDelegateImpl
import app.preferences.AppThemeRepository as ThemeRepository
import storage.PreferencesStorage
import store.SettingsStore
import store.SettingsStoreImpl

class AccessibilityViewModelImpl(
    settingsStore: SettingsStoreImpl,
    private val themeRepository: ThemeRepository,
    private val viewModelDelegate: ThemeDelegateImpl,
) : ViewModel(), AccessibilityViewModel, ThemeDelegate by viewModelDelegate {

    private val settingsStore: SettingsStore = settingsStore

    // Theme option label -> action that stores the chosen theme
    val themeOptions: Map<Int, () -> Unit> = mapOf(
        R.string.Dark_Mode to { saveTheme("Dark Mode") },
        R.string.Light_Mode to { saveTheme("Light Mode") },
        R.string.Adaptive to { saveTheme("Adaptive") },
        R.string.Device_Settings to { saveTheme("Device Settings") },
    )

    init {
        // The store's storage must be a PreferencesStorage, or this cast throws; the result is
        // null until a theme has been saved.
        val theme = (settingsStore.storage as PreferencesStorage).preferences.getString("APP_THEME", null)
        viewModelDelegate.setTheme(theme ?: "Device Settings")
    }

    fun saveTheme(theme: String?) {
        ((settingsStore as SettingsStoreImpl).storage as PreferencesStorage).preferences
            .edit().putString("APP_THEME", theme).apply()
        // Applies what was read back rather than the argument, so a null read falls back to
        // "Device Settings".
        val savedTheme = ((settingsStore as SettingsStoreImpl).storage as PreferencesStorage).preferences
            .getString("APP_THEME", null)
        setTheme(savedTheme ?: "Device Settings")
    }
}
