/*
 * Implements TelemetrySink without passing any argument on: each override either returns Unit
 * directly or only reads a LogSource constant into a local. Calls therefore have no visible effect
 * and need no setup or call order.
 */
package app.telemetry2

import app.sync.ErrorType

// Sink that discards every event.
class NoOpTelemetryRecorder : TelemetrySink {

    override fun logError(key: String, message: String, throwable: Throwable, attributes: Map<String, Any>) {
        val source = LogSource.NETWORK
    }

    override fun logMessage(key: String, method: String, url: String, attributes: Map<String, Any>) = Unit

    override fun logInfo(key: Any, attributes: Map<String, Any>) = Unit

    override fun logPerformance(tag: ErrorType?, attributes: Map<String, Any?>) {
        val source = LogSource.SOURCE
    }

    /**
     * Takes maps whose keys are String or a subtype and whose values may be null; they are ignored
     * here.
     */
    override fun logMetric(key: Any, name: String, attributes: Map<out String, Any?>) = Unit

    override fun logResource(key: String, size: Int?, duration: Long?, kind: ResourceType, attributes: Map<String, Any>) = Unit

    override fun logInteraction(type: InteractionType, attributes: Map<String, Any>) = Unit

    override fun logInteractionTarget(type: InteractionType, name: String, attributes: Map<String, Any>) = Unit

    override fun setGlobalTags(attributes: Map<String, Any>) = Unit

}
