package app.preferences

import app.prefs2.PreferenceDataStoreRepository
import app.prefs2.PreferenceKeysHolder

public class DataStorePreferences(preferenceDataStore: PreferenceDataStoreRepository) : CategoryEffectLambda {
    /**
     * Compiles only because the repository type is also a PreferenceKeysHolder.
     */
    val preferenceStore: PreferenceKeysHolder = preferenceDataStore
}
