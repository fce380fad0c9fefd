/*
 * Groups question responses and issues, as two lists, into one read-only record compared field by
 * field.
 */
package com.melbevan.weldevex.feature.checklist.base.state.model

import com.melbevan.weldevex.lib.model.checklist.Issue
import com.melbevan.weldevex.lib.model.checklist.QuestionResponse

data class IssueImages(
    val questionResponses: List<QuestionResponse>,
    val issuesWithClientReferences: List<Issue>
)
