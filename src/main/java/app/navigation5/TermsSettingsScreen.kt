/*
 * Builds the TERMS_SETTINGS_SCREEN route, passing a plain string argument.
 */
package app.navigation5

import analytics.setup.SdkConfiguration
import util.appendPathParams

data object TermsSettingsScreen : SdkConfiguration(
    apiKey = "TERMS_SETTINGS_SCREEN",
    *arrayOf("KEY_TERMS_PRIVACY_SCREEN_ARGS")
) {
    /**
     * navArgs goes into the route unchanged, with no JSON or Base64 step.
     */
    fun toRoute(navArgs : String) = appendPathParams(
        apiKey,
        "KEY_TERMS_PRIVACY_SCREEN_ARGS" to navArgs,
    )
}
