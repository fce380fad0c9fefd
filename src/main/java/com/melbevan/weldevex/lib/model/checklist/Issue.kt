/*
 * Immutable record of one checklist issue: question, chosen response, state, images and client
 * reference.
 */
package com.melbevan.weldevex.lib.model.checklist

/**
 * Only templateId has a default, null, so callers may omit it.
 */
data class Issue(
	val templateId: Int? = null,
	val issueId: Int,
	val existingIssueId: Int,
	val questionId: Int,
	val responseOption: String,
	val responseText: String,
	val issueState: IssueState,
	val images: List<ImageInfo>,
	val clientReference: String
)
