package o1

/** The RUM monitor, under the short name the telemetry writers use. */
typealias a_2 = app.rum.monitor.TelemetryRumMonitor
