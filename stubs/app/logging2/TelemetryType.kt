// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.logging2

/** The kind of a telemetry event. */
enum class TelemetryType {
    DEBUG,
    ERROR,
    CONFIGURATION
}
