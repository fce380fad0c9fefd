/*
 * Builds the TYRE_PRESSURE_SCREEN route, carrying a PelsaVoArgs in its one argument,
 * KEY_TYRE_PRESSURE_SCREEN_ARGS.
 */
package app.navigation5

import android.util.Base64
import com.melbevan.weldevex.lib.model.navigation.PelsaVoArgs
import analytics.setup.SdkConfiguration
import util.appendPathParams
import util.toJsonString

/**
 * Routes here are built from the apiKey TYRE_PRESSURE_SCREEN rather than from this object's own
 * name.
 */
data object PelsaVoScreen : SdkConfiguration(
    apiKey = "TYRE_PRESSURE_SCREEN",
    *arrayOf("KEY_TYRE_PRESSURE_SCREEN_ARGS")
) {
    // The args are passed as URL-safe Base64 of their JSON form
    fun toRoute(navArgs : PelsaVoArgs) = appendPathParams(
        apiKey,
        "KEY_TYRE_PRESSURE_SCREEN_ARGS" to Base64.encodeToString(
            navArgs.toJsonString().toByteArray(Charsets.UTF_8),
            Base64.URL_SAFE
        )
    )
}
