package settings

import com.datadog.android.Datadog

/**
 * The minimum level the SDK's own logs are written at, as set through Datadog.setVerbosity.
 */
class LogSettings private constructor() {
    companion object {
        @JvmField
        val instance: LogSettings = LogSettings()
    }

    fun minLevel(): Int = Datadog.getVerbosity()
}
