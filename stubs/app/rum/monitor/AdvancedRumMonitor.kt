// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.rum.monitor

/** A RUM monitor that also takes the SDK's own debug and error telemetry. */
interface AdvancedRumMonitor {

    /** Sends a debug telemetry message. */
    fun k(message: String)

    /** Sends an error telemetry message with its optional cause. */
    fun q(message: String, error: Throwable?)
}
