/*
 * Calls identify on the destination's interceptor, then queues a FLUSH marker with no payload; the
 * destination must already be set up.
 */
package app.analytics

import telemetry.pipeline.EventType
import telemetry.pipeline.PipelineEvent

class PipelineFlusher(private val destination: AnalyticsDestination) {
    suspend fun flush() {
        destination.identifyInterceptor.identify()

        // Flush the event queue
        destination.pipeline.channel.trySend(PipelineEvent(type = EventType.FLUSH, payload = null))
    }
}
