package app.navigation5

import analytics.setup.SdkConfiguration

/**
 * The standalone issue report, reached from the vehicle report; its one argument carries the
 * report's origin as JSON.
 */
data object StandaloneIssueScreen : SdkConfiguration(
    apiKey = "STANDALONE_ISSUE_SCREEN",
    *arrayOf("KEY_STANDALONE_ISSUE_SCREEN_ARGS")
)
