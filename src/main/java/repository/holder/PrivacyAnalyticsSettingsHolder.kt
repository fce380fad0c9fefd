package repository.holder

import app.database.ConfigDao
import app.startup.PrivacyAnalyticsSettings

/**
 * The ConfigDao is internal, so only this module can reach it.
 */
class PrivacyAnalyticsSettingsHolder(
    internal val privacyAnalyticsSettingsRepository: ConfigDao,
) {
    /**
     * Whether the user has made each privacy choice yet: first the analytics consent, second the
     * crash and performance reporting consent (the two flags the privacy settings screen shows).
     * Throws ClassCastException unless the repository is a PrivacyAnalyticsSettings.
     */
    fun hasConsentBeenChecked(): Pair<Boolean, Boolean> {
        val preferences = (privacyAnalyticsSettingsRepository as PrivacyAnalyticsSettings).preferences.preferences
        return Pair(preferences.contains("KEY_ANALYTICS_ENABLED"), preferences.contains("KEY_CRASH_REPORT_ENABLED"))
    }
}
