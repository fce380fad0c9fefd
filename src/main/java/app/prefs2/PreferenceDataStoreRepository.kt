package app.prefs2

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The app's settings in Preferences DataStore. Reads are flows of one key's value, the default
 * standing in while the key is absent; writes replace that key's value.
 */
class PreferenceDataStoreRepository(val dataStore: DataStore<Preferences>) : PreferenceKeysHolder {

    /**
     * The value's type is taken from the default, so the untyped keys of PreferenceKeys can be
     * read as well.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> preferenceFlow(key: Preferences.Key<*>, defaultValue: T): Flow<T> =
        dataStore.data.map { preferences -> (preferences[key] as T?) ?: defaultValue }

    fun <T> get(key: Preferences.Key<*>, defaultValue: T): Flow<T> = preferenceFlow(key, defaultValue)

    fun <T> getPreference(key: Preferences.Key<*>, defaultValue: T): Flow<T> =
        preferenceFlow(key, defaultValue)

    suspend fun <T> putValue(key: Preferences.Key<T>, value: T) {
        dataStore.edit { preferences -> preferences[key] = value }
    }

    suspend fun <T> setPreference(key: Preferences.Key<T>, value: T) = putValue(key, value)

    suspend fun <T> writePreference(key: Preferences.Key<T>, value: T) = putValue(key, value)

    suspend operator fun <T> set(key: Preferences.Key<T>, value: T) = putValue(key, value)

    companion object {
        @JvmField
        val fleetManagerKey: Preferences.Key<Boolean> = key(PreferenceKeys.isFleetManagerKey)

        @JvmField
        val userRoleKey: Preferences.Key<String> = key(PreferenceKeys.userRoleKey)

        @JvmField
        val logbookEnabledKey: Preferences.Key<Boolean> = key(PreferenceKeys.isLogbookEnabledKey)

        /**
         * Stored as KEY_HAS_AUTO_ENROLLED.
         */
        @JvmField
        val HasAutoEnrolledKey: Preferences.Key<Boolean> = key(PreferenceKeys.logbookEnabledKey)

        @Suppress("UNCHECKED_CAST")
        private fun <T> key(rawKey: Preferences.Key<*>): Preferences.Key<T> = rawKey as Preferences.Key<T>
    }
}
