/*
 * Turns the logout LiveData into a Flow and collects it with a NavigationEventCollector,
 * suspending until the collecting coroutine is cancelled.
 */
package app.report.issues

import androidx.lifecycle.asFlow
import app.onboarding.NavigationEventCollector
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel

internal suspend fun logoutEventCollector(viewModel: ReportIssueViewModel) {
    viewModel.logoutViewModel.logoutEvent.asFlow().collect(NavigationEventCollector(viewModel, 13))
}
