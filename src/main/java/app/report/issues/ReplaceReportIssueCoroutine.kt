/*
 * Updates the cached report-issue state for one question and republishes it. The cache pair holds
 * the current ReportIssueState in first and a BehaviorSubject in second. The new state is written
 * to first before it is emitted, so subscribers and later readers of first see the same value.
 */
package app.report.issues

import com.melbevan.weldevex.feature.checklist.report.issue.state.model.ReportIssueState
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import io.reactivex.subjects.BehaviorSubject

internal suspend fun ReportIssueViewModel.replaceReportIssueCoroutine(
    reportIssueState: ChecklistStateReportIssue,
    imageChecksum: String
) {
    // The casts assume first holds a ReportIssueState and second a matching BehaviorSubject; any
    // other value throws ClassCastException.
    val taskHost = setReportIssuesUseCase.reportIssuesProxy.reportIssuesCache
    (taskHost.first as ReportIssueState).let { reportIssueState2 ->
        reportIssueState2.copy(
            true,
            if (reportIssueState2.issues.any { it.questionID == reportIssueState.questionID }) {
                // An issue for this question exists already: only its text is replaced
                reportIssueState2.issues.map { issue ->
                    if (issue.questionID == reportIssueState.questionID) {
                        // Every matching issue keeps its first six fields, takes imageChecksum as
                        // the seventh, and keeps its current values for the rest.
                        issue.copy(
                            issue.parentQuestionId,
                            issue.isParentQuestionOtherType,
                            issue.questionID,
                            issue.position,
                            issue.questionText,
                            issue.answerType,
                            imageChecksum
                        )
                    } else {
                        issue
                    }
                }
            } else {
                // With no matching question id, a new issue is appended at the end, copying the
                // argument's fields except the seventh, which becomes imageChecksum.
                reportIssueState2.issues + listOf(
                    ChecklistStateReportIssue(
                        reportIssueState.parentQuestionId,
                        reportIssueState.isParentQuestionOtherType,
                        reportIssueState.questionID,
                        reportIssueState.position,
                        reportIssueState.questionText,
                        reportIssueState.answerType,
                        imageChecksum,
                        reportIssueState.issueId,
                        reportIssueState.existingIssueId,
                        reportIssueState.issueState,
                        reportIssueState.images,
                        reportIssueState.clientReference
                    )
                )
            }
        ).also {
            taskHost.first = it
            (taskHost.second as BehaviorSubject<ReportIssueState>).onNext(it)
        }
    }
}
