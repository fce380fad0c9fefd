package app.upload

/**
 * Where an SDK-internal log message goes: the user's console, the maintainers' console, or
 * telemetry.
 */
enum class LogCategory {
    USER,
    MAINTAINER,
    TELEMETRY
}
