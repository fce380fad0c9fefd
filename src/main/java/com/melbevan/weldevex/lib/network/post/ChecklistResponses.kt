/*
 * Carries one checklist answer for a network post, as a Moshi-generated JSON adapter target: the
 * yes/no result and question id are required, while fail details, issue id, client reference and
 * pending image count may be null.
 */
package com.melbevan.weldevex.lib.network.post

import com.squareup.moshi.Json as i_2
import com.squareup.moshi.JsonClass as l_2

@l_2(generateAdapter = true)
data class ChecklistResponses(
    @i_2(name = "booleanResponse")
    val booleanResponse: Boolean,
    @i_2(name = "failExtraResponses")
    val failExtraResponses: List<FailExtraResponse>?,
    @i_2(name = "issueId")
    val issueId: Int?,
    @i_2(name = "questionId")
    val questionId: Int,
    @i_2(name = "clientReference")
    val clientReference: String?,
    @i_2(name = "pendingImageCount")
    val pendingImageCount: Int?,
)
