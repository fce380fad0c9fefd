package app.datadog

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide state of the monitoring SDK: whether it has been initialized, and the core
 * instance that initialization created.
 */
object DatadogState {

    @JvmField
    val initialized = AtomicBoolean(false)

    @JvmField
    @Volatile
    var sdkCore: Any? = null
}
