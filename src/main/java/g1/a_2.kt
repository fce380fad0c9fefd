package g1

import app.telemetry2.TelemetryRegistry
import app.telemetry2.TelemetrySink

/** The globally registered monitor, under the short name the telemetry writers use. */
object a_2 {

    /** The monitor that is registered now; a no-op one before setup. */
    @JvmStatic
    val c: TelemetrySink
        get() = TelemetryRegistry.reporter
}
