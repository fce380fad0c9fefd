/*
 * Carries a question id and category string as one read-only record compared field by field.
 */
package com.melbevan.weldevex.feature.checklist.base.state.model

data class AddAnotherIssue(
    val questionId: Int,
    val questionCategory: String
)
