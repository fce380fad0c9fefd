package app.model.entities

/**
 * Issue fields are nullable here, unlike in IssueEntity, while images stays non-null.
 */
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
    val images: List<IssueImageEntity>,
    val clientReference: String?)
