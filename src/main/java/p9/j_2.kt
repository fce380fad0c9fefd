package p9

/** The SDK-internal logger, under the short name the telemetry writers use. */
typealias j_2 = app.database.TaskHost
