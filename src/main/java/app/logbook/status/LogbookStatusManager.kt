/*
 * Keeps a stored logbook-enabled flag in step with configuration and a fetched state.
 * syncLogbookStatus checks the config switch first, then fetches the state and passes it to
 * updateLogbookStatus. That method writes through saveLogbookEnabled and, on success, also sets an
 * analytics user property.
 */
package app.logbook.status

import analytics3.FordAnalytics
import com.melbevan.weldevex.lib.model.ResultType
import app.config4.ConfigProvider
import app.telemetry.bridge.Logger2 as LogbookStatusRepository
import app.prefs2.PreferenceDataStoreRepository
import app.prefs2.PreferenceDataStoreRepository as PreferenceStore

class LogbookStatusManager(
    private val configProvider: ConfigProvider,
    private val fordAnalytics: FordAnalytics,
    private val preferenceDataStoreRepository: PreferenceDataStoreRepository,
    private val logbookStatusRepository: LogbookStatusRepository
) {

    suspend fun syncLogbookStatus() {
        // When configuration disables the logbook, the flag is forced to false and no fetch is
        // made.
        if (!configProvider.isLogbookEnabled) {
            saveLogbookEnabled(false)
            return
        }

        val resultType = logbookStatusRepository.fetchState()
        updateLogbookStatus(resultType)
    }

    suspend fun updateLogbookStatus(resultType: ResultType<*>) {
        // An error saves false, and any other unmatched result type leaves the stored value
        // unchanged.
        when (resultType) {
            is ResultType.Error -> saveLogbookEnabled(false)

            is ResultType.Success<*> -> {
                // Success data must be a Boolean, because the cast runs before anything is saved
                // or reported.
                val isLogbookEnabled = resultType.data as Boolean
                saveLogbookEnabled(isLogbookEnabled)
                fordAnalytics.setUserProperties(mapOf("logbookEnabled" to resultType.data))
            }

            else -> {}
        }
    }

    suspend fun saveLogbookEnabled(enabled: Boolean) {
        preferenceDataStoreRepository[PreferenceStore.logbookEnabledKey] = enabled
    }
}
