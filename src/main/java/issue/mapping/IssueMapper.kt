/*
 * Turns a stored question-issue entity into the checklist Issue model. It replaces null ids with 0
 * and null strings with empty strings, and maps the nullable state flag to Resolved, Unresolved or
 * Unknown. Images pass through as they are.
 */
package issue.mapping

import app.model.entities.QuestionIssuesEntity
import checklist2.IssueStateMapper
import com.melbevan.weldevex.lib.model.checklist.Issue
import com.melbevan.weldevex.lib.model.checklist.IssueState

class IssueMapper(private val issueStateMapper: IssueStateMapper) {
    /**
     * Because missing ids become 0, the resulting Issue cannot tell a missing id apart from a
     * stored 0.
     */
    fun toIssue(issueEntity: QuestionIssuesEntity) =
        Issue(
            issueId = issueEntity.issueId ?: 0,
            existingIssueId = issueEntity.existingIssueId ?: 0,
            questionId = issueEntity.issueQuestionId  ?: 0,
            responseOption = issueEntity.issueResponseOption ?: "",
            responseText = issueEntity.issueResponseText ?: "" ,
            issueState = when(issueEntity.issueState) {
                true -> IssueState.Resolved
                false -> IssueState.Unresolved
                else -> IssueState.Unknown
            },
            images = issueEntity.images,
            clientReference = issueEntity.clientReference ?: ""
        )

}
