package app.database

import com.amplitude.core.Storage
import core.IdentifyEvent

/**
 * Moves the session values that [settings] keeps for [source] into [destination]'s storage. A value
 * is copied only when the destination has none, and is then removed from [settings].
 */
class StorageMigration(
    private val source: IdentifyEvent,
    private val destination: IdentifyEvent,
    private val settings: Storage
) {
    suspend fun run() {
        if (settings === destination.storage) {
            return
        }
        try {
            for (key in listOf(
                Storage.Constants.PREVIOUS_SESSION_ID,
                Storage.Constants.LAST_EVENT_TIME,
                Storage.Constants.LAST_EVENT_ID
            )) {
                val value = settings.read(key) ?: continue
                if (destination.storage.read(key) == null) {
                    destination.storage.write(key, value)
                }
                settings.remove(key)
            }
        } catch (e: Exception) {
            source.logger.error("session data migration failed: " + e.message)
        }
    }
}
