/*
 * Provides a callback that starts a PipelineFlusher for destination plugins, on their Amplitude
 * scope and dispatcher.
 */
package analytics.setup

import app.analytics.AnalyticsDestination
import app.analytics.PipelineFlusher
import telemetry.pipeline.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Only destination plugins start the coroutine.
internal val launchDestinationFlush: (plugin: AnalyticsEvent) -> Unit
    get() = { plugin ->
        val plugin1 = plugin as? AnalyticsDestination
        if (plugin1 != null) {
            // launch returns at once, so the flush runs asynchronously and the callback never
            // waits for it.
            plugin1.getAmplitude().scope.launch(plugin1.getAmplitude().dispatcher,
                block = PipelineFlusher(plugin1, null) as suspend CoroutineScope.() -> Unit)
        }
        Unit
}
