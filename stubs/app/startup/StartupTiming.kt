// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.startup

/** How long the application took to start, in ns, sent as the start action's loading time. */
class StartupTiming(val loadingTime: Long)
