/*
 * Reads the stored app theme once and sets AppCompat's default night mode to match it.
 */
package app.theme

import androidx.appcompat.app.AppCompatDelegate
import app.preferences.DataStorePreferences
import app.prefs2.PreferenceDataStoreRepository
import app.prefs2.PreferenceKeys
import com.melbevan.weldevex.feature.settings.accessibility.model.ThemeSettings
import kotlinx.coroutines.flow.first

class ThemeApplier(
    private val appThemeRepository: DataStorePreferences,
) {

    suspend fun applyTheme() {
        // first() takes one value from the flow and stops collecting, and the device-settings
        // theme is passed as the fallback.
        val storedTheme = (appThemeRepository.preferenceStore as PreferenceDataStoreRepository)
            .get(PreferenceKeys.appThemeKey, ThemeSettings.DeviceSettings.theme)
            .first()
        // An unrecognised value returns early and leaves the night mode unchanged.
        val mode = when (storedTheme) {
            ThemeSettings.DarkMode.theme -> AppCompatDelegate.MODE_NIGHT_YES
            ThemeSettings.LightMode.theme -> AppCompatDelegate.MODE_NIGHT_NO
            ThemeSettings.Adaptive.theme -> AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
            ThemeSettings.DeviceSettings.theme -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            else -> return
        }
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
