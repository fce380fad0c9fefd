package app.checklist3

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.ChecklistState
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.checklist.IssueState

/**
 * Loads the checklist state of a vehicle and applies the driver's answers and issue changes to it.
 */
interface ChecklistStateHandler {
    suspend fun loadChecklist(vehicleId: String): ResultType<ChecklistState>

    suspend fun applyQuestionResponses(result: ResultType<ChecklistState>)

    suspend fun setQuestionResponse(questionId: Int, responseOption: Boolean, isOtherType: Boolean)

    suspend fun updateIssueState(issue: ChecklistStateReportIssue, state: IssueState)
}
