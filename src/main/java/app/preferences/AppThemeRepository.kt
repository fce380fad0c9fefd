package app.preferences

import app.prefs2.PreferenceDataStoreRepository
import app.prefs2.PreferenceKeys
import app.prefs2.PreferenceKeysHolder

/**
 * Stores the theme the user picked, under the app theme key of the settings store.
 */
interface AppThemeRepository {

    val preferenceStore: PreferenceKeysHolder

    suspend fun saveAppTheme(theme: Int) {
        (preferenceStore as PreferenceDataStoreRepository).putValue(PreferenceKeys.appThemeKey, theme)
    }
}
