/*
 * Wraps a ReportIssueViewModel as a composable lambda that shows either ReportIssueRoute or
 * ReportIssueScreen, chosen by variant (0 picks the route, any other value the screen).
 */
package app.checklist.ui2

import androidx.compose.runtime.Composable

import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel

class ReportIssueActionLambda(
    private val viewModel: ReportIssueViewModel,
    // Changed flags of the call being restarted.
    changed: Int,
    private val variant: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (variant) {
            0 -> ReportIssueRoute(viewModel)
            else -> ReportIssueScreen(viewModel)
        }
    }
}
