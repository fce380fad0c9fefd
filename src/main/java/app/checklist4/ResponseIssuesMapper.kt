/*
 * A function object that turns one response into a lazy view of its issues list, with a single
 * shared companion instance for flatMap callers.
 */
package app.checklist4

import com.melbevan.weldevex.lib.model.checklist.Issue
import com.melbevan.weldevex.lib.model.checklist.QuestionResponse

/**
 * Extracts the [Issue] sequence from a [QuestionResponse].
 * Used by [IssueChecks.hasOpenHighSeverityIssue].
 */
class ResponseIssuesMapper : (QuestionResponse) -> Sequence<Issue> {
    override fun invoke(response: QuestionResponse): Sequence<Issue> {
        return response.issues.asSequence()
    }

    companion object {
        val ISSUES_MAPPER: ResponseIssuesMapper = ResponseIssuesMapper()
    }
}
