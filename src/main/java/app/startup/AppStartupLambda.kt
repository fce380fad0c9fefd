/*
 * Initializes Datadog analytics with the config's context when invoked.
 */
package app.startup

import app.database.ConfigDao

class AppStartupLambda(
    private val hotLogConfig: ConfigDao
) {
    suspend operator fun invoke() {
        hotLogConfig.dataDogAnalytics.initializeDatadog(hotLogConfig.context)
    }
}
