/*
 * Runs a StorageMigration for up to two IdentifyEvent values read from the wrapped object. Each
 * one is paired with a newly built IdentifyEvent that keeps its prefix and uses the
 * configuration's context, API key and settings.
 */
package analytics2

import app.database.StorageMigration
import com.amplitude.android.Configuration
import core.IdentifyEvent

class IdentifyInterceptor(
    internal val amplitude: J.e
) {
    suspend fun runIdentify() {
        val config = amplitude.a as Configuration
        val settings = amplitude.l
        val context = config.context
        val apiKey = config.apiKey

        // A null or non-IdentifyEvent value skips only this migration, and the second check still
        // runs.
        val sessionIdentify = amplitude.e() as? IdentifyEvent
        if (sessionIdentify != null) {
            StorageMigration(
                IdentifyEvent(context, apiKey, settings, sessionIdentify.prefix, amplitude.o),
                sessionIdentify,
                settings
            ).run()
        }

        val userIdentify = amplitude.j as? IdentifyEvent
        if (userIdentify != null) {
            StorageMigration(
                IdentifyEvent(context, apiKey, settings, userIdentify.prefix, amplitude.o),
                userIdentify,
                settings
            ).run()
        }
    }
}
