/*
 * Writes a theme id under the app theme key straight into the preference store behind the view
 * model's theme repository, then resets the dropdown selection.
 */
package app.settings.theme

import app.prefs2.PreferenceDataStoreRepository
import app.prefs2.PreferenceKeys
import app.preferences.DataStorePreferences
import com.melbevan.weldevex.feature.settings.accessibility.viewmodel.AccessibilityViewModel

private suspend fun AccessibilityViewModel.LoadSavedThemeSelection(savedThemeId: Int) {
    // Both casts throw ClassCastException if the repository or its store has another type.
    val preferenceDataStoreRepository =
        appThemeRepository as DataStorePreferences
    (preferenceDataStoreRepository.preferenceStore as PreferenceDataStoreRepository).putValue(
        PreferenceKeys.appThemeKey,
        savedThemeId
    )
    setAppThemeDropDownSelection()
}
