package repository

import app.startup.PrivacyAnalyticsSettings
import storage.AmplitudeExperiments

/**
 * The privacy settings kept in the analytics preferences file: the analytics consent flag (see
 * PrivacyAnalyticsSettings) and the crash and performance reporting flag.
 */
class PrivacyAnalyticsSettingsImpl(
    val storage: AmplitudeExperiments
) : PrivacyAnalyticsSettings {

    override val preferences: AmplitudeExperiments
        get() = storage

    /** Stores whether crash and performance reports may be sent, under the flag the settings screen reads. */
    fun setPerformanceEnabled(isEnabled: Boolean) {
        storage.preferences.edit().putBoolean("KEY_CRASH_REPORT_ENABLED", isEnabled).apply()
    }
}
