/*
 * Wraps a transform so it can be passed wherever a function from T to R is expected. The companion
 * holds shared mappers from the network status and open-issue responses to their models, and from
 * a question response to its issues.
 */
package app.checklist.images

import com.melbevan.weldevex.lib.model.checklist.ChecklistOpenIssues
import com.melbevan.weldevex.lib.model.checklist.ChecklistStatus
import com.melbevan.weldevex.lib.model.checklist.Issue
import com.melbevan.weldevex.lib.model.checklist.QuestionResponse
import com.melbevan.weldevex.lib.network.response.ChecklistOpenIssuesResponse
import com.melbevan.weldevex.lib.network.response.ChecklistStatusResponse

class ResponseMapper<in T, out R : Any>(
    private val transform: (T) -> R
) : (T) -> R {

    override fun invoke(input: T): R = transform(input)
    companion object {
        val checklistStatusMapper = ResponseMapper<ChecklistStatusResponse, ChecklistStatus> { ChecklistStatus(it.completed) }
        val openIssuesMapper = ResponseMapper<ChecklistOpenIssuesResponse, ChecklistOpenIssues> { ChecklistOpenIssues(it.openIssueCount) }
        // Yields a lazy sequence, so a flatMap over it with firstOrNull stops at the first
        // matching issue.
        val issuesMapper = ResponseMapper<QuestionResponse, Sequence<Issue>> { questionResponse ->
            questionResponse.issues.asSequence()
        }
    }
}
