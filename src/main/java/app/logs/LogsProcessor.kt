package app.logs

/**
 * The default event processor of the monitoring configuration: it adds no processing.
 */
class LogsProcessor
