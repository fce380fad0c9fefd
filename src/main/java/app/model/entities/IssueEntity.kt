package app.model.entities

/**
 * Unlike the integer ids, issueState and clientReference may be null.
 */
data class IssueEntity(
    val parentQuestionId: Int,
    val issueQuestionId: Int,

    val issueId: Int,
    val existingIssueId: Int,
    val issueResponseOption: String,
    val issueResponseText: String,
    val issueState: Boolean?,
    val images: List<IssueImageEntity>,
    val clientReference: String?)
