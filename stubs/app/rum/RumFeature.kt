// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.rum

import app.config.RumConfig

/**
 * The SDK's RUM feature, holding the settings of the RUM configuration. The stand-in has no event
 * writer and no vital monitors, so those stay null.
 */
class RumFeature(
    val samplingRate: Float,
    val telemetrySampleRate: Float,
    val telemetryConfigurationSampleRate: Float,
    val backgroundEventTracking: Boolean,
    val trackFrustrations: Boolean,
    /** The RUM configuration the feature was set up with. */
    val config: RumConfig? = null
) {
    val dataWriter: Any? = null
    val cpuVitalMonitor: Any? = null
    val memoryVitalMonitor: Any? = null
    val frameRateVitalMonitor: Any? = null
}
