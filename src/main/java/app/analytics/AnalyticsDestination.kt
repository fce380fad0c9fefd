/*
 * Takes input events through a Before stage and then an Enrichment stage of its own timeline, and
 * passes events that survive to an identify interceptor, which queues them on a pipeline channel.
 * setup must run first. It creates the pipeline and starts a processor coroutine on the client's
 * dispatcher and a consumer coroutine on its storage dispatcher. It also builds the interceptor
 * and adds a context plugin to the timeline. PipelineFlusher reads the internal interceptor and
 * pipeline to identify and to queue flush markers.
 */
package app.analytics

import analytics.AmplitudeClient
import analytics.AmplitudeConfiguration
import events.InputEvent
import app.text2.TextValue
import identify.Interceptor
import kotlinx.coroutines.launch
import plugins.ContextPlugin
import telemetry.pipeline.AnalyticsEvent
import telemetry.pipeline.EventType
import telemetry.pipeline.Pipeline
import telemetry.pipeline.PipelineConsumer
import telemetry.pipeline.PipelineEvent
import telemetry.pipeline.PipelineProcessor
import telemetry.pipeline.ProcessingStage
import telemetry.pipeline.Timeline

class AnalyticsDestination : AnalyticsEvent {
    override lateinit var amplitude: AmplitudeClient
    override val type: ProcessingStage = ProcessingStage.Destination

    /**
     * Internal so PipelineFlusher can call identify() on it; being lateinit, any read before setup
     * throws.
     */
    internal lateinit var identifyInterceptor: Interceptor
    internal lateinit var pipeline: Pipeline
    /**
     * Holds the plugins that processEvent runs; it receives the client only in setup.
     */
    private val timeline: Timeline = Timeline()
    private val enabled: Boolean = true

    override fun setup(amplitude: AmplitudeClient) {
        super.setup(amplitude)
        timeline.amplitude = amplitude

        pipeline = Pipeline(amplitude = amplitude)
        // Set before the processor and consumer coroutines are launched on the same pipeline.
        pipeline.running = true

        amplitude.scope.launch(amplitude.dispatcher) {
            PipelineProcessor(pipeline).run()
        }

        amplitude.scope.launch(amplitude.storageDispatcher) {
            PipelineConsumer(pipeline).run()
        }

        val storage = amplitude.identifyInterceptStorage
        val configuration = amplitude.configuration as AmplitudeConfiguration
        val logger = amplitude.logger
        // The interceptor is given this destination as its last argument.
        identifyInterceptor = Interceptor(
            storage,
            amplitude,
            logger,
            configuration,
            this
        )

        val contextPlugin = ContextPlugin(1)
        contextPlugin.amplitude = this.amplitude
        timeline.add(contextPlugin)
    }

    /**
     * Returns null for every event; events reach the pipeline through processEvent and sendEvent
     * instead.
     */
    override fun execute(event: InputEvent): InputEvent? {
        return null
    }

    fun sendEvent(event: InputEvent) {
        // An event is kept if either ID is present; only both being null drops it.
        if (event.userId == null && event.deviceId == null) {
            amplitude.logger.warn(
                """Event is invalid for missing information like userId and deviceId. Dropping event: ${event.description()}"""
            )
            return
        }

        // Interception runs in a coroutine, so sendEvent returns before the event is queued.
        amplitude.scope.launch(amplitude.dispatcher) {
            val processedEvent = identifyInterceptor.intercept(event)
            // A null from the interceptor means the event is not queued; trySend does not suspend.
            if (processedEvent != null) {
                pipeline.channel.trySend(PipelineEvent(type = EventType.EVENT, payload = processedEvent))
            }
        }
    }

    fun processEvent(event: InputEvent) {
        if (!enabled) {
            return
        }

        // The Before result feeds Enrichment; a null after Enrichment means nothing is sent.
        var result = timeline.process(ProcessingStage.Before, event)
        result = timeline.process(ProcessingStage.Enrichment, result)
        if (result != null) {
            when (result) {
                is TextValue -> sendEvent(result)
                else -> sendEvent(result)
            }
        }
    }
}
