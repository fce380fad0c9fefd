/*
 * Adapts a preference data store repository to AppThemeRepository by exposing that same repository
 * as its preference store.
 */
package app.preferences

import app.prefs2.PreferenceDataStoreRepository
import app.prefs2.PreferenceKeysHolder

public class DataStorePreferences(preferenceDataStore: PreferenceDataStoreRepository) : AppThemeRepository {
    override val preferenceStore: PreferenceKeysHolder = preferenceDataStore
}
