/*
 * Bundles the settings for core upload, logs, tracing, crash reporting and RUM into one value,
 * with a companion holding a default instance of each section. The logs, crash, tracing and RUM
 * defaults take the US1 site's endpointUrl, and the core default names the same site, so a
 * configuration built from them sends every feature to one site. Every section except the core one
 * may be null.
 */
package app.config

import app.logs.LogsProcessor
import media.MediaSourceSetter
import app.monitor.DurationThreshold
import app.notify.NotificationHelper
import app.notify.RumEventMapper
import app.notify.TrackingPredicate
import app.notify.TrackingStrategy
import app.site.DatadogSite
import okhttp3.Authenticator

/**
 * Being a data class, equals and hashCode cover the current contents of additionalConfig, so
 * changing that map after an instance is stored in a hash set or used as a map key leaves it under
 * a stale hash.
 */
data class Configuration2(
    val coreConfig: CoreConfig,
    val logsConfig: LogsConfig?,
    val tracesConfig: TracingConfiguration?,
    val crashReportConfig: CrashReportConfig?,
    val rumConfig: RumConfig?,
    val additionalConfig: MutableMap<String, Any>
) {

    /**
     * Replaces the generated text only so the output is labelled Configuration; it shows the same
     * six fields.
     */
    override fun toString(): String =
        "Configuration(coreConfig=$coreConfig, logsConfig=$logsConfig, tracesConfig=$tracesConfig, crashReportConfig=$crashReportConfig, rumConfig=$rumConfig, additionalConfig=$additionalConfig)"

    companion object {
        /**
         * Companion properties are initialised in source order, so this must stay above
         * DEFAULT_RUM_CONFIG, which passes it to createUserActionTrackingStrategy.
         */
        val DEFAULT_TRACE_CONFIG = RumEventMapper(3)
        /**
         * The default core section uses no clear-text HTTP, no proxy with an empty proxy map, and
         * no first-party hosts. It uses Authenticator.NONE, so OkHttp answers no authentication
         * challenge, and the US1 site.
         */
        val DEFAULT_CORE_CONFIG = CoreConfig(
            needsClearTextHttp = false,
            useProxy = false,
            proxyOptions = emptyMap(),
            batchSize = CategoryEffectLambda.MEDIUM,
            uploadFrequency = AnchorsFactory.AVERAGE,
            firstPartyHosts = null,
            authenticator = Authenticator.NONE,
            emptyList(),
            site = DatadogSite.US1,
        )
        val DEFAULT_LOGS_CONFIG =
            LogsConfig(DatadogSite.US1.endpointUrl, emptyList(), LogsProcessor())
        val DEFAULT_CRASH_REPORT_CONFIG =
            CrashReportConfig(DatadogSite.US1.endpointUrl, emptyList())
        val DEFAULT_TRACES_CONFIG = TracingConfiguration(DatadogSite.US1.endpointUrl, emptyList(), NotificationHelper(15))
        /**
         * The default RUM section builds its event mapper from DEFAULT_TRACE_CONFIG and an empty
         * array. Of its two boolean fields, only longTaskTracking is switched on.
         */
        val DEFAULT_RUM_CONFIG = RumConfig(
            endpointUrl = DatadogSite.US1.endpointUrl,
            plugins = emptyList(),
            sessionSampleRate = 100f,
            telemetrySampleRate = 20f,
            traceSamplingRate = 20f,
            eventMapper = RumEventMapper.createUserActionTrackingStrategy(
                DEFAULT_TRACE_CONFIG,
                emptyArray(),
                MediaSourceSetter(3)
            ),
            traceContextInjection = TrackingStrategy(false, TrackingPredicate(0)),
            batchProcessingLevel = DurationThreshold(100L),
            vitalFrequency = LogsProcessor(),
            sessionReplayEnabled = false,
            longTaskTracking = true,
            trackUserInteractions = DriverSafetyCardLambda.AVERAGE
        )
    }

}
