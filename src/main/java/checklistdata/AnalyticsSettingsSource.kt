package checklistdata

import android.content.Context
import app.startup.PrivacyAnalyticsSettings
import app.telemetry.bridge.Logger2
import storage.AmplitudeExperiments

/**
 * The privacy settings the component assembles field by field: the analytics preferences store
 * that holds the consent flags, the crash-reporting logger and the application context.
 */
class AnalyticsSettingsSource : PrivacyAnalyticsSettings {

    lateinit var cache: AmplitudeExperiments

    lateinit var dataDogAnalytics: Logger2

    lateinit var context: Context

    override val preferences: AmplitudeExperiments
        get() = cache
}
