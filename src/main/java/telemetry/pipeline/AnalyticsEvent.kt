package telemetry.pipeline

import analytics.AmplitudeClient
import events.InputEvent

/**
 * A plugin of the analytics client: [type] is the stage at which it sees each event. [setup] keeps
 * the client it is added to; [execute] returns the event to pass on, or null to drop it.
 */
interface AnalyticsEvent {
    val type: ProcessingStage

    var amplitude: AmplitudeClient

    fun setup(amplitude: AmplitudeClient) {
        this.amplitude = amplitude
    }

    fun execute(event: InputEvent): InputEvent? = event
}
