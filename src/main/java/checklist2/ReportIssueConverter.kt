package checklist2

import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.checklist.Issue
import com.melbevan.weldevex.lib.model.checklist.IssueQuestionType
import com.melbevan.weldevex.lib.model.checklist.IssueState

object ReportIssueConverter {
    fun toIssue(
        newIssueState: IssueState?,
        checklistStateReportIssue: ChecklistStateReportIssue
    ): Issue {
        // The answer fills responseOption for SEVERITY questions and responseText for every other type,
        // leaving the other field empty. A null newIssueState keeps the issue's current state.
        return Issue(
            issueId = checklistStateReportIssue.issueId,
            existingIssueId = checklistStateReportIssue.existingIssueId,
            questionId = checklistStateReportIssue.questionID,
            responseOption = if (checklistStateReportIssue.answerType == IssueQuestionType.SEVERITY.value) checklistStateReportIssue.answer else "",
            responseText = if (checklistStateReportIssue.answerType != IssueQuestionType.SEVERITY.value) checklistStateReportIssue.answer else "",
            issueState = newIssueState ?: checklistStateReportIssue.issueState,
            images = checklistStateReportIssue.images,
            clientReference = checklistStateReportIssue.clientReference,
        )
    }
}
