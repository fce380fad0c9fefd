// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.logging

import android.content.Context
import app.config.Configuration2
import app.config.Credentials
import app.core.ContextProvider
import app.core.CoreFeature
import app.core.FirstPartyHostDetector
import app.core.SdkCore
import app.logs.LogsFeature
import app.rum.RumFeature

/**
 * One instance of the monitoring SDK. It keeps what it is given; [initialize] sets up the core
 * feature and the context provider, a RUM feature only when the configuration has RUM settings
 * and a logs feature only when it has logs settings.
 */
class DatadogSdkInstance(
    val context: Context,
    val credentials: Credentials,
    val config: Configuration2,
    val sdkInstanceId: String
) : SdkCore {

    private var coreFeature: CoreFeature? = null
    private var contextProvider: ContextProvider? = null

    override var rumFeature: RumFeature? = null
        private set

    override var logsFeature: LogsFeature? = null
        private set

    fun initialize() {
        coreFeature = CoreFeature(
            credentials.rumApplicationId,
            FirstPartyHostDetector(config.coreConfig.firstPartyHostsWithHeaderTypes)
        )
        contextProvider = ContextProvider(context.applicationContext ?: context)
        rumFeature = config.rumConfig?.let {
            RumFeature(
                samplingRate = it.sessionSampleRate,
                telemetrySampleRate = it.telemetrySampleRate,
                telemetryConfigurationSampleRate = it.telemetrySampleRate,
                backgroundEventTracking = it.backgroundEventTracking,
                trackFrustrations = true,
                config = it
            )
        }
        logsFeature = config.logsConfig?.let { LogsFeature(it) }
    }

    fun getCoreFeature(): CoreFeature? = coreFeature

    fun getContextProvider(): ContextProvider? = contextProvider
}
