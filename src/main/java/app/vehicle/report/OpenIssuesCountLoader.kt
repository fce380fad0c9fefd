/*
 * Fetches the open-issue count for one report and turns a successful result into the list item
 * held in the view model's UI state. load calls the repository through the view model's use case,
 * then atomically replaces _uiState with content built from the count, while an error is only
 * logged. The item's callback emits an OpenReportIssues event carrying the same count.
 */
package app.vehicle.report

import app.listitem.ListItemStandardData
import app.reportissues.ReportIssuesMapperImpl
import app.resources.Drawables
import app.resources.StringResources
import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.feature.vehicle.details.viewmodel.items.VehicleReportIssueItemViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.ChecklistOpenIssues
import kotlinx.coroutines.flow.update

class OpenIssuesCountLoader(
    val viewModel: VehicleReportIssueItemViewModel,
    val reportId: String,
) {
    suspend fun load() {
        val result = viewModel.fetchOpenIssuesCountUseCase.checklistRepository.fetchOpenIssuesCount(
            reportId
        )
        if (result is ResultType.Success) {

            // Throws ClassCastException if the success data is not ChecklistOpenIssues.
            val openIssues = result.data as ChecklistOpenIssues
            viewModel._uiState.update {
                val openIssueCount = openIssues.openIssueCount
                val callback = {
                    viewModel._uiEvent.value = VehicleReportIssueEvent.OpenReportIssues(
                        openIssues.openIssueCount
                    )
                }
                val resources = (viewModel.reportIssuesMapper as ReportIssuesMapperImpl).resourceRepository
                // Subtitle wording depends on how many issues are open
                val subtitleRes = when (openIssueCount) {
                    // For example, 0 picks the no-issues text, 1 the singular text, and 3 the
                    // plural text formatted with 3.
                    0 -> StringResources.currently_no_issues_reported
                    1 -> StringResources.one_issue_reported
                    else -> StringResources.value_issues_reported
                }
                // Arguments are positional; a positive count turns on the flag that follows
                // Drawables.ic_warning and null, and the count itself is passed next.
                UiState.Content(
                    ListItemStandardData(
                        resources.getString(StringResources.report_issue),
                        false,
                        resources.getString(subtitleRes, openIssueCount),
                        null,
                        Drawables.ic_warning,
                        null,
                        openIssueCount > 0,
                        openIssueCount,
                        false,
                        Drawables.ic_caret_right_primary,
                        null,
                        null,
                        callback,
                        null,
                        false,
                        false
                    )
                )
            }
        } else if (result is ResultType.Error) {
            // Error results leave _uiState as it was, and any other result type is neither logged
            // nor applied.
            Logger2.errorAll(result.state.toString())
        }
    }
}
