package app.logging

/**
 * The holder of the monitoring SDK's own logger, under the name some callers use.
 */
typealias LoggerHolder = app.logs.InternalLoggerHolder
