/*
 * Immutable record of one issue answer tied to a parent question, with its images and client
 * reference.
 */
package app.model.entities

import com.melbevan.weldevex.lib.model.checklist.ImageInfo

data class IssueEntity(
    val parentQuestionId: Int,
    val issueQuestionId: Int,

    val issueId: Int,
    val existingIssueId: Int,
    val issueResponseOption: String,
    val issueResponseText: String,
    val issueState: Boolean?,
    val images: List<ImageInfo>,
    val clientReference: String?)
