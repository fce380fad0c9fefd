/*
 * Pairs a question with its boolean response and issue details; the issue ids and texts may be
 * null here, unlike in IssueEntity.
 */
package app.model.entities

import com.melbevan.weldevex.lib.model.checklist.ImageInfo

data class QuestionIssuesEntity(
    val questionId: Int,

    val responseOption: Boolean,

    val parentQuestionId: Int?,

    val issueQuestionId: Int?,
    val issueId: Int?,
    val existingIssueId: Int?,
    val issueResponseOption: String?,
    val issueResponseText: String?,
    val issueState: Boolean?,
    val images: List<ImageInfo>,
    val clientReference: String?)
