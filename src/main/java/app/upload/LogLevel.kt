package app.upload

/**
 * Severity of an SDK-internal log message.
 */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
