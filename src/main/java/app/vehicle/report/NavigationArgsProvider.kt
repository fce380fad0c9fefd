/*
 * Supplies a navigation value chosen by a fixed index. Indices 0 and 1 yield Unit, and 2 yields
 * the route of EvmeTecScreen. Any other index builds the standalone issue path, with its origin
 * serialized to JSON as a path parameter.
 */
package app.vehicle.report

import com.melbevan.weldevex.lib.model.navigation.ReportIssueOrigin

import app.navigation5.EvmeTecScreen
import app.navigation5.StandaloneIssueScreen
import app.util.appendPathParams
import app.util.toJsonString

/**
 * The constructor is private, so callers can only use the companion instances, and every index
 * above 2 falls to the standalone issue branch.
 */
class NavigationArgsProvider private constructor(private val entryIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (entryIndex) {
            0 -> Unit
            1 -> Unit
            2 -> EvmeTecScreen.INSTANCE.route
            else -> StandaloneIssueScreen.apiKey.appendPathParams(
                Pair(
                    "KEY_STANDALONE_ISSUE_SCREEN_ARGS",
                    ReportIssueOrigin.STANDALONE_ISSUE.toJsonString()
                )
            )
        }
    }

    // Shared instances, each selecting one branch of invoke()
    companion object {
        val NO_OP_FIRST = NavigationArgsProvider(0)
        val NO_OP_SECOND = NavigationArgsProvider(1)
        val SCREEN_VALUE = NavigationArgsProvider(2)
        val NAVIGATE_STANDALONE_ISSUE = NavigationArgsProvider(3)
    }
}
