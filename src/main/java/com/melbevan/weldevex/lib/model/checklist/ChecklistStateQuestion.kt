/*
 * Immutable holder for one checklist question's state, pairing question details with lists of
 * reported issues and extra fail questions.
 */
package com.melbevan.weldevex.lib.model.checklist

/**
 * Construction may omit isLoading, which then defaults to false.
 */
data class ChecklistStateQuestion(
    val questionID: Int,
    val position: Int,
    val questionText: String,
    val answerType: String,
    val mandatory: Boolean,
    val vehicleItem: String,
    val reportedIssues: List<ChecklistStateReportIssue>,
    val failExtraQuestionSet: List<ChecklistStateReportIssue>,
    val questionCategory: String,
    val responseOption: Boolean,
    val isOtherType: Boolean,
    val isLoading: Boolean = false
)
