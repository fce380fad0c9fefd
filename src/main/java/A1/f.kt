package A1

/** Where an SDK-internal log message goes, under the short name the telemetry writers use. */
typealias f = app.upload.LogCategory
