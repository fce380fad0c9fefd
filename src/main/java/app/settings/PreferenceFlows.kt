package app.settings

import androidx.datastore.preferences.core.Preferences
import app.prefs2.PreferenceDataStoreRepository
import app.prefs2.PreferenceKeysHolder
import kotlinx.coroutines.flow.Flow

/**
 * The value stored under key, and each later one, with defaultValue while the key is absent. The
 * holder must be the app's PreferenceDataStoreRepository, or this throws ClassCastException.
 */
fun <T> PreferenceKeysHolder.preferenceFlow(key: Preferences.Key<*>, defaultValue: T): Flow<T> =
    (this as PreferenceDataStoreRepository).preferenceFlow(key, defaultValue)
