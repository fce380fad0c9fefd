/*
 * Turns a ChecklistSubmit into the ChecklistPost network body. A question answered true sends one
 * ChecklistResponses. Any other question sends one response for each group of issues that share an
 * issueId. The per-question lists are flattened into one list. IssueStateMapper sets the boolean
 * answer only for issues with a positive existingIssueId, and a new issue takes its question's own
 * responseOption.
 */
package checklist2

import com.melbevan.weldevex.lib.model.checklist.ChecklistSubmit
import com.melbevan.weldevex.lib.network.post.ChecklistPost
import com.melbevan.weldevex.lib.network.post.ChecklistResponses
import com.melbevan.weldevex.lib.network.post.FailExtraResponse

class ChecklistPostMapper(val issueStateMapper: IssueStateMapper) {
    /**
     * kind tells which job the app component built the instance for: 0 the question issues
     * mapper, 1 the checklist post mapper. Both map with the same code.
     */
    constructor(issueStateMapper: IssueStateMapper, kind: Int) : this(issueStateMapper)

    fun toChecklistPost(checklistSubmit: ChecklistSubmit): ChecklistPost {
        val questionResponses = checklistSubmit.questionResponse
        // Each question yields a list that is flattened at the end. A question not answered true
        // that has no issues yields an empty list, so it sends no response at all.
        val questionIdToResponses = questionResponses.mapNotNull { question ->
            if (question.responseOption == true) {
                // In this branch responseOption is true. Only the first issue's existingIssueId is
                // sent, and only when it is positive, so zero means no linked issue.
                val responseOption = question.responseOption
                listOf(
                    ChecklistResponses(
                        booleanResponse = responseOption,
                        failExtraResponses = null,
                        issueId = if (question.issues.isNotEmpty() && question.issues.first().existingIssueId > 0) question.issues.first().existingIssueId else null,
                        questionId = question.questionId,
                        clientReference = null,
                        pendingImageCount = null,
                    )
                )
            } else {
                // Issues sharing an issueId become one response. Every field comes from the
                // group's first issue, except the extra answers, which list every issue in the
                // group.
                question.issues.groupBy { it.issueId }.map { (_, issues) ->
                    ChecklistResponses(
                        booleanResponse = if (issues.first().existingIssueId > 0) {
                            // An existing issue is decided by its state, and Unknown (null from
                            // the mapper) is sent as false. For example, existingIssueId 12 with
                            // state Resolved gives true and no extra answers.
                            issueStateMapper.toBoolean(issues.first().issueState) ?: false
                        } else {
                            question.responseOption
                        },
                        failExtraResponses = if (if (issues.first().existingIssueId > 0) {
                                issueStateMapper.toBoolean(issues.first().issueState) ?: false
                            } else {
                                question.responseOption
                            }
                        ) {
                            null
                        } else {
                            // Empty option or text strings are sent as null rather than as empty
                            // strings.
                            issues.map { issue ->
                                FailExtraResponse(
                                    optionResponse = issue.responseOption.ifEmpty { null },
                                    questionId = issue.questionId,
                                    textResponse = issue.responseText.ifEmpty { null },
                                )
                            }
                        },
                        issueId = if (issues.first().existingIssueId > 0) {
                            issues.first().existingIssueId
                        } else {
                            null
                        },
                        questionId = question.questionId,
                        clientReference = if (issues.first().images.isNotEmpty()) {
                            // The client reference is sent only when the first issue has images,
                            // next to its count of local images still pending.
                            issues.first().clientReference
                        } else {
                            null
                        },
                        pendingImageCount = issues.first().images.filter { it.isLocalImage }.size,
                    )
                }
            }
        }
            .flatten()

        return ChecklistPost(
            checklistResponses = questionIdToResponses,
            checklistTemplateId = checklistSubmit.checklistTemplateID,
            vehicleId = checklistSubmit.vehicleId,
        )
    }
}
