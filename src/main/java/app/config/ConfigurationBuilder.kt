package app.config

import app.logs.InternalLoggerHolder
import app.upload.LogCategory
import app.upload.LogLevel

/**
 * Collects the monitoring SDK's configuration, starting from the defaults of [Configuration2]
 * with every feature enabled. An option that changes the RUM configuration runs only while RUM
 * is enabled; otherwise it is skipped with an error in the log.
 */
class ConfigurationBuilder {

    var coreConfig: CoreConfig = Configuration2.DEFAULT_CORE_CONFIG
    var logsConfig: LogsConfig? = Configuration2.DEFAULT_LOGS_CONFIG
    var tracesConfig: TracingConfiguration? = Configuration2.DEFAULT_TRACES_CONFIG
    var crashReportConfig: CrashReportConfig? = Configuration2.DEFAULT_CRASH_REPORT_CONFIG
    var rumConfig: RumConfig? = Configuration2.DEFAULT_RUM_CONFIG
    val additionalConfig: MutableMap<String, Any> = mutableMapOf()

    fun addOption(name: String, option: () -> Any?) {
        if (rumConfig != null) {
            option()
        } else {
            InternalLoggerHolder.logger.log(
                LogLevel.ERROR,
                LogCategory.USER,
                "The $name method was called but the RUM feature is disabled in the configuration.",
                null
            )
        }
    }
}
