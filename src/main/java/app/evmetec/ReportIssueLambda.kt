/*
 * Submits a resolved response for the existing issue that a summary points to. Matching issues in
 * the loaded checklist are expanded into Issue entries marked Resolved, wrapped in a
 * QuestionResponse and sent through the report-issue repository. The repository result, or a
 * generic error when no checklist is loaded, goes to the view model's result handler.
 */
package app.evmetec

import com.melbevan.weldevex.feature.checklist.base.viewmodel.model.IssueSummary
import com.melbevan.weldevex.feature.existing.issues.viewmodel.EvmeTecViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.Issue
import com.melbevan.weldevex.lib.model.checklist.IssueState
import com.melbevan.weldevex.lib.model.checklist.QuestionResponse
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

class ReportIssueLambda(private val viewModel: EvmeTecViewModel, private val summary: IssueSummary){
    suspend operator fun invoke() {
        val loadedChecklist = viewModel.checklist
        val result = loadedChecklist?.let {
            val uc = viewModel.reportIssueUseCase
            val mapper = viewModel.existingIssueMapper
            mapper.run {
                val questions = (it.unresolvedIssues + it.previousIssues).filter {
                    // An issue matches only when both its question id and its issue id equal the
                    // summary's.
                    it.questionId == summary.questionId && it.issueId == summary.existingIssueId
                }.flatMap { it.issueResponses }.flatMap { resp ->
                    (it.unresolvedIssues + it.previousIssues).filter {
                        // The inner list ignores resp, so it is built once per matching response;
                        // distinct then drops the entries that are equal under Issue's equals.
                        it.questionId == summary.questionId && it.issueId == summary.existingIssueId
                    }.flatMap {
                        // Each response becomes an Issue whose issueId holds the question id and
                        // whose existingIssueId holds the issue id, with no images.
                        it.issueResponses.map { nested ->
                            Issue(
                                templateId = it.templateId,
                                issueId = it.questionId,
                                existingIssueId = it.issueId,
                                questionId = nested.questionId,
                                responseOption = nested.optionResponse,
                                responseText = nested.textResponse,
                                issueState = IssueState.Resolved,
                                images = emptyList(),
                                clientReference = ""
                            )
                        }
                    }
                }.distinct()
                // An empty match still submits, with an empty issues list.
                QuestionResponse(issues = questions, questionId = summary.questionId, responseOption = true)
            }.let { response -> uc.reportIssueRepository.submitResponse(response) }
        }

        if (result != null) {
            viewModel.handleReportIssueResultType(result)
        } else {
            // Reached when no checklist is loaded, reported as a generic error.
            viewModel.handleReportIssueResultType(ResultType.Error(ErrorState.GenericError(Exception())))
        }
    }
}
