/*
 * Builds the REPORT_ISSUE_SCREEN route, carrying a ReportIssueArgs in its one argument,
 * REPORT_ISSUE_SCREEN_ARGS.
 */
package app.navigation5

import android.util.Base64
import com.melbevan.weldevex.lib.model.navigation.ReportIssueArgs
import analytics.setup.SdkConfiguration
import util.appendPathParams
import util.toJsonString

/**
 * Unlike several other screens, the argument key has no KEY_ prefix, and toRoute writes this exact
 * string.
 */
data object ReportIssueScreen : SdkConfiguration(
    apiKey = "REPORT_ISSUE_SCREEN",
    *arrayOf("REPORT_ISSUE_SCREEN_ARGS")
) {
    // The args are passed as URL-safe Base64 of their JSON form
    fun toRoute(navArgs : ReportIssueArgs) = appendPathParams(
        apiKey,
        "REPORT_ISSUE_SCREEN_ARGS" to Base64.encodeToString(
            navArgs.toJsonString().toByteArray(Charsets.UTF_8),
            Base64.URL_SAFE
        )
    )
}
