/*
 * Moshi maps one JSON question object to this immutable data class, and failExtraQuestionSet holds
 * a nullable list of the same type, so questions can nest to any depth.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds the adapter at compile time, so a missing non-null field fails parsing,
 * while an absent failExtraQuestionSet becomes null.
 */
@JsonClass(generateAdapter = true)
data class ChecklistSectionQuestionFailExtraQuestionSetResponse(
    @Json(name = "questionID") val questionID: Int,
    @Json(name = "position") val position: Int,
    @Json(name = "questionText") val questionText: String,
    @Json(name = "answerType") val answerType: String,
    @Json(name = "mandatory") val mandatory: Boolean,
    @Json(name = "failExtraQuestionSet") val failExtraQuestionSet: List<ChecklistSectionQuestionFailExtraQuestionSetResponse>?,
    @Json(name = "questionCategory") val questionCategory: String
)
