// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.logging2

import com.datadog.android.rum.tracking.ViewTrackingStrategy
import java.net.Proxy

/**
 * A telemetry event waiting to be written: its [type], message, error stack and kind, the SDK
 * [configuration] a configuration event reports, and the time it happened.
 */
class TelemetryEvent(
    val type: TelemetryType,
    val message: String,
    val stack: String?,
    val kind: String?,
    val configuration: TelemetryConfiguration?,
    val eventTime: Time
)

/** When an event happened, as a wall-clock [timestamp] in milliseconds. */
class Time(val timestamp: Long)

/** The SDK settings a configuration event reports: core, RUM feature and additional settings. */
class TelemetryConfiguration(
    val coreConfig: CoreConfig?,
    val featureConfig: FeatureConfig?,
    val additionalConfig: Map<String, Any>?
) {

    /** The core settings: the proxy, if any, and the batch size and upload frequency. */
    class CoreConfig(
        val proxy: Proxy?,
        val batchSize: Setting?,
        val uploadFrequency: Setting?
    )

    /** The RUM feature settings. */
    class FeatureConfig(
        val sampleRate: Float,
        val telemetrySampleRate: Float,
        val trackFrustrations: Boolean,
        val trackBackgroundEvents: Boolean,
        val userActionTracking: Any?,
        val eventMapper: Any?,
        val longTaskConfig: LongTaskConfig?,
        val viewTrackingStrategy: ViewTrackingStrategy?
    )

    /** Long task tracking: tasks longer than [thresholdMs] are reported. */
    class LongTaskConfig(val thresholdMs: Long)

    /** A setting reported by its value in milliseconds. */
    class Setting(val value: Long)
}
