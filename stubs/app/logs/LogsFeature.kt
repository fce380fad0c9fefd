// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.logs

import app.config.LogsConfig

/** The SDK's logs feature, holding the logs configuration it was set up with. */
class LogsFeature(val config: LogsConfig)
