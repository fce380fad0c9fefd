/*
 * Reports whether any response holds an unresolved issue answered with high or unknown severity,
 * flattening each response's issues through ResponseIssuesMapper.
 */
package app.checklist4

import com.melbevan.weldevex.lib.model.checklist.IssueState
import com.melbevan.weldevex.lib.model.checklist.QuestionResponse
import com.melbevan.weldevex.lib.model.checklist.SeverityAnswer

object IssueChecks {

    @JvmStatic
    fun hasOpenHighSeverityIssue(data: List<QuestionResponse>): Boolean {
        // The lazy sequence stops at the first match, and an empty list returns false.
        return data.asSequence()
            .flatMap(ResponseIssuesMapper.ISSUES_MAPPER)
            .firstOrNull { issue ->
                (issue.responseOption == SeverityAnswer.HIGH.value || issue.responseOption == SeverityAnswer.UNKNOWN.value)
                        && issue.issueState != IssueState.Resolved
            } != null
    }
}
