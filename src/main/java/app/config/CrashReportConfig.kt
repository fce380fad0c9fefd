package app.config

/**
 * The crash report feature's settings: where reports are sent and its plugins.
 */
data class CrashReportConfig(
    val endpointUrl: String,
    val plugins: List<Plugin>
)
