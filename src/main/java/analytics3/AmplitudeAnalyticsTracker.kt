/*
 * Forwards events and user properties to an AmplitudeClient, but only while the stored
 * KEY_ANALYTICS_ENABLED preference is true. The flag is read again on every call, so changing it
 * takes effect on the next event without rebuilding the tracker.
 */
package analytics3

import analytics.AmplitudeClient
import app.preferences.PreferenceStorage
import app.startup.Identify
import app.startup.PrivacyAnalyticsSettings

class AmplitudeAnalyticsTracker(
    private val analytics: AmplitudeClient,
    private val analyticsSettings: PrivacyAnalyticsSettings
) : FordAnalytics {
    override fun trackEvent(
        eventName: String?,
        properties: Map<String, Any?>?
    ) {
        // A missing key reads as false, so nothing is sent until analytics is explicitly enabled.
        if ((analyticsSettings.preferences as PreferenceStorage).sharedPreferences.getBoolean("KEY_ANALYTICS_ENABLED", false)) {
            analytics.track(eventName.orEmpty(), properties)
        }
    }

    override fun setUserProperties(userProperties: Map<String, Any?>) {
        if ((analyticsSettings.preferences as PreferenceStorage).sharedPreferences.getBoolean("KEY_ANALYTICS_ENABLED", false)) {
            // All non-null properties are collected into one Identify and sent in a single
            // identify call.
            val userPropertiesBuilder = Identify()
            for (entry in userProperties.entries) {
                // Properties without a value are skipped
                entry.value?.let { userPropertiesBuilder.set(entry.key, it) }
            }
            analytics.identify(userPropertiesBuilder)
        }
    }
}
