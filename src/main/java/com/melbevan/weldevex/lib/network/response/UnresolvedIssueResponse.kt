/*
 * Carries one unresolved issue as Moshi reads it from JSON: the question it belongs to, its
 * boolean answer, extra fail responses and images.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at build time; every property is non-null without a default, so a
 * missing key or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
data class UnresolvedIssueResponse(
    @Json(name = "templateId")
    val templateId: Int,
    @Json(name = "sectionTitle")
    val sectionTitle: String,
    @Json(name = "questionId")
    val questionId: Int,
    @Json(name = "questionText")
    val questionText: String,
    @Json(name = "vehicleElement")
    val vehicleElement: String,
    @Json(name = "issueId")
    val issueId: Int,
    @Json(name = "booleanResponse")
    val booleanResponse: Boolean,
    @Json(name = "failExtraResponses")
    val failExtraResponses: List<FailExtraResponseResponse>,
    @Json(name = "images")
    val images: List<ImageResponse>
)
