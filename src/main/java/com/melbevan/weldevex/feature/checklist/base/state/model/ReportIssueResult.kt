package com.melbevan.weldevex.feature.checklist.base.state.model

import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import com.melbevan.weldevex.lib.model.checklist.QuestionResponse

/**
 * A reported issue as submitted: the question response sent, the server id of the issue and the
 * issue's images, uploaded or still local.
 */
data class ReportIssueResult(
    val questionResponse: QuestionResponse,
    val issueId: String,
    val images: List<ImageInfo>
)
