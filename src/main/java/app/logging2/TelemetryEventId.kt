/*
 * A set key for a telemetry event; events with equal type, message and kind are equal.
 */
package app.logging2

data class TelemetryEventId(
    val type: TelemetryType,
    val message: String,
    val kind: String?
)
