package app.sync

/**
 * The kind of a performance or error event handed to a telemetry sink.
 */
interface ErrorType
