// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.rum.monitor

import android.os.Handler
import android.util.Log
import app.core.ContextProvider
import app.core.FirstPartyHostDetector
import app.core.SdkCore
import app.logging2.TelemetryErrorEventHandler
import app.sync.ErrorType
import app.telemetry2.InteractionType
import app.telemetry2.ResourceType
import app.telemetry2.TelemetrySink

/**
 * The RUM monitor of an application id: it keeps no events and writes each call to the log.
 */
class TelemetryRumMonitor(
    private val applicationId: String,
    private val sdkCore: SdkCore,
    private val samplingRate: Float,
    private val backgroundEventTracking: Boolean,
    private val trackFrustrations: Boolean,
    private val dataWriter: Any?,
    private val handler: Handler,
    private val telemetryEventHandler: TelemetryErrorEventHandler,
    private val firstPartyHostDetector: FirstPartyHostDetector,
    private val cpuVitalMonitor: Any?,
    private val memoryVitalMonitor: Any?,
    private val frameRateVitalMonitor: Any?,
    private val contextProvider: ContextProvider
) : TelemetrySink, AdvancedRumMonitor {

    private fun record(call: String, vararg values: Any?) {
        Log.d(TAG, "$call ${java.util.Arrays.toString(values)}")
    }

    override fun logMessage(source: String, content: String, contentType: String, attributes: Map<String, Any>) =
        record("message", source, content, contentType, attributes)

    override fun setGlobalTags(globalTags: Map<String, Any>) = record("globalTags", globalTags)

    override fun logError(message: String, fingerprint: String, dataManager: Throwable, attributes: Map<String, Any>) =
        record("error", message, fingerprint, dataManager, attributes)

    override fun logResource(eventType: String, eventName: Int?, entityId: Long?, durationMs: ResourceType, attributes: Map<String, Any>) =
        record("resource", eventType, eventName, entityId, durationMs, attributes)

    override fun logInfo(event: Any, payload: Map<String, Any>) = record("info", event, payload)

    override fun logInteraction(interaction: InteractionType, attributes: Map<String, Any>) =
        record("interaction", interaction, attributes)

    override fun logMetric(dataManager: Any, correlationId: String, entityId: Map<out String, Any?>) =
        record("metric", dataManager, correlationId, entityId)

    override fun logInteractionTarget(value: InteractionType, details: String, entityId: Map<String, Any>) =
        record("interactionTarget", value, details, entityId)

    override fun logPerformance(type: ErrorType?, entityId: Map<String, Any?>) = record("performance", type, entityId)

    /** An event of [event]'s kind was written for the view [viewId]. */
    fun c(viewId: String, event: Any) = record("eventSent", viewId, event)

    override fun k(message: String) = record("debugTelemetry", message)

    override fun q(message: String, error: Throwable?) = record("errorTelemetry", message, error)

    private companion object {
        const val TAG = "RumMonitor"
    }
}
