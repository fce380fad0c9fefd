/*
 * Enrichment-stage plugin that returns every event unchanged, so it adds nothing to the event; its
 * setup only calls the inherited setup.
 */
package app.analytics

import analytics.AmplitudeClient
import events.InputEvent
import telemetry.pipeline.AnalyticsEvent
import telemetry.pipeline.ProcessingStage

class EnrichmentPlugin : AnalyticsEvent {
    override val type: ProcessingStage = ProcessingStage.Enrichment
    override lateinit var amplitude: AmplitudeClient

    override fun setup(amplitude: AmplitudeClient) {
        super.setup(amplitude)
    }

    override fun execute(event: InputEvent): InputEvent? {
        return event
    }
}
