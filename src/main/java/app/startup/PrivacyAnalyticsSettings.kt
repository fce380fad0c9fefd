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

    /** Applies the user's analytics consent choice. */
    fun setAnalyticsEnabled(isEnabled: Boolean)
}
