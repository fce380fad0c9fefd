/*
 * Models one issue reminder that Moshi reads from JSON, with each property bound to the JSON key
 * of the same name.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time; only the two threshold values may be null or
 * absent, and a missing non-null field makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class IssueReminderDetails(

    @Json(name = "id")
    val id: Int,
    @Json(name = "issue")
    val issue: String,
    @Json(name = "conditionTypeName")
    val conditionTypeName: String,
    @Json(name = "thresholdRemainder")
    val thresholdRemainder: Double?,
    @Json(name = "severityType")
    val severityType: String,
    @Json(name = "thresholdValue")
    val thresholdValue: Double?,
    @Json(name = "thresholdValueUnit")
    val thresholdValueUnit: String,
    @Json(name = "serviceRuleReference")
    val serviceRuleReference: ServiceRuleReference
)
