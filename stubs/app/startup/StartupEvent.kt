// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.startup

/** The application-start event: [timestamp] is when the application started, in ms. */
class StartupEvent(val timestamp: Long)
