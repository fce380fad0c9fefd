/*
 * Immutable record of a signal, its name, timestamp, message and stacktrace.
 */
package app.data

data class NdkCrashLog(
    val signal: Int,
    val timestamp: Long,
    val signalName: String,
    val message: String,
    val stacktrace: String
)
