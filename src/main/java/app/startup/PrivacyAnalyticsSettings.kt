package app.startup

import storage.AmplitudeExperiments

/**
 * The user's privacy choices for analytics and performance tracking, kept in one preferences
 * store.
 */
interface PrivacyAnalyticsSettings {
    /** The store that holds the consent flags. */
    val preferences: AmplitudeExperiments

    /** The same store, under the name the consent screens read it by. */
    val preferenceStore: AmplitudeExperiments
        get() = preferences

    /**
     * Stores the user's analytics consent under the flag that the analytics tracker reads before
     * sending anything.
     */
    fun setAnalyticsEnabled(isEnabled: Boolean) {
        preferences.sharedPreferences.edit().putBoolean("KEY_ANALYTICS_ENABLED", isEnabled).apply()
    }
}
