package config

/** The debug settings' store. */
interface ConfigRepository {
    /** Puts the debug settings back to the app's own. */
    suspend fun resetSettings()
}
