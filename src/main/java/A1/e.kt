package A1

/** Severity of an SDK-internal log message, under the short name the telemetry writers use. */
typealias e = app.upload.LogLevel
