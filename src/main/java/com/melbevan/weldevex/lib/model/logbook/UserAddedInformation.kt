/*
 * Carries a required classification plus optional contact, company, visit reason and notes, mapped
 * to snake_case JSON keys.
 */
package com.melbevan.weldevex.lib.model.logbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter at build time; absent optional keys take their null defaults, while
 * a missing or null classification fails parsing.
 */
@JsonClass(generateAdapter = true)
data class UserAddedInformation(
    @Json(name = "classification")
    val classification: String,
    @Json(name = "contact_name")
    val contactName: String? = null,
    @Json(name = "company_name")
    val companyName: String? = null,
    @Json(name = "reason_for_visit")
    val reasonForVisit: String? = null,
    @Json(name = "notes")
    val notes: String? = null
)
