/*
 * Applies a new IssueState to one reported checklist issue by handing both to the checklist state
 * manager behind the view model's update use case.
 */
package app.checklist.viewmodel

import app.checklist3.ChecklistStateManager
import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.checklist.IssueState

class UpdateReportedIssueStateAction(
    private val viewModel: ChecklistViewModel,
    private val issue: ChecklistStateReportIssue,
    private val state: IssueState
) {
    /**
     * Fails with ClassCastException if the proxy is of another type.
     */
    suspend fun invoke() {
        (viewModel.updateReportedIssueStateUseCase.checklistProxy as ChecklistStateManager)
            .updateIssueState(issue, state)
    }
}
