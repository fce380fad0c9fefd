package app.config

import app.logs.LogsProcessor

/**
 * The logs feature's settings: where logs are sent, its plugins and its event mapper.
 */
data class LogsConfig(
    val endpointUrl: String,
    val plugins: List<Plugin>,
    val logsEventMapper: LogsProcessor
)
