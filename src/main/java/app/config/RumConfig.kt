package app.config

import app.logs.LogsProcessor
import app.monitor.DurationThreshold
import app.notify.TrackingStrategy
import com.datadog.android.rum.tracking.ViewTrackingStrategy

/**
 * The RUM feature's settings. Events are tracked while the app is in the background only when
 * [backgroundEventTracking] is set.
 */
data class RumConfig(
    val endpointUrl: String,
    val plugins: List<Plugin>,
    val sessionSampleRate: Float,
    val telemetrySampleRate: Float,
    val traceSamplingRate: Float,
    val eventMapper: Any,
    val traceContextInjection: TrackingStrategy,
    val batchProcessingLevel: DurationThreshold,
    val vitalFrequency: LogsProcessor,
    val sessionReplayEnabled: Boolean,
    val longTaskTracking: Boolean,
    val trackUserInteractions: DriverSafetyCardLambda,
    val backgroundEventTracking: Boolean = false,
    val gesturesTracker: Any? = null,
    val viewTrackingStrategy: ViewTrackingStrategy? = null
)
