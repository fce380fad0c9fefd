// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.replay

import com.datadog.android.api.context.DatadogContext

/** Whether the session replay feature reports that it is recording. */
fun hasActiveReplay(datadogContext: DatadogContext): Boolean {
    val replayContext = datadogContext.featuresContext["session-replay"].orEmpty()
    return replayContext["session_replay_is_recording"] as? Boolean ?: false
}
