/*
 * A suspending entry point that hands the report-issue arguments to the view model's initState and
 * does nothing else.
 */
package app.report.issues

import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.lib.model.navigation.ReportIssueArgs

internal suspend fun initStateCoroutine(viewModel: ReportIssueViewModel, args: ReportIssueArgs) {
  viewModel.initState(args)
}
