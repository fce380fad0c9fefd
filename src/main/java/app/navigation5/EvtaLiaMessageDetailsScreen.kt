package app.navigation5

import android.util.Base64
import com.melbevan.weldevex.lib.model.navigation.MessageDetailsArgs
import analytics.setup.SdkConfiguration
import util.appendPathParams
import util.toJsonString

/**
 * Shares its argument key with EvtaLiaMapScreen and encodes the same way, so both accept the
 * same MessageDetailsArgs.
 */
data object EvtaLiaMessageDetailsScreen : SdkConfiguration(
    apiKey = "MESSAGE_CENTRE_MESSAGE_DETAILS_SCREEN",
    *arrayOf("KEY_MESSAGE_CENTRE_DETAILS_SCREEN_ARGS")
) {
    // The args are passed as URL-safe Base64 of their JSON form
    fun toRoute(navArgs : MessageDetailsArgs) = appendPathParams(
        apiKey,
        "KEY_MESSAGE_CENTRE_DETAILS_SCREEN_ARGS" to Base64.encodeToString(
            navArgs.toJsonString().toByteArray(Charsets.UTF_8),
            Base64.URL_SAFE
        )
    )
}
