/*
 * Models one logbook trip as Moshi reads it from JSON, mapping snake_case keys onto camelCase
 * properties.
 */
package com.melbevan.weldevex.lib.model.logbook

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails on JSON that lacks any non-null field, such as startPoint or
 * daysTillExpired; nullable fields may be absent.
 */
@JsonClass(generateAdapter = true)
data class Trip(
    val id: String,
    val vin: String,
    @Json(name = "driver_id")
    val driverId: String,
    val status: String,
    val classification: String?,
    @Json(name = "reason_for_visit")
    val reasonForVisit: String?,
    @Json(name = "company_name")
    val companyName: String?,
    @Json(name = "contact_name")
    val contactName: String?,
    val notes: String?,
    @Json(name = "start_point")
    val startPoint: Point,
    @Json(name = "end_point")
    val endPoint: Point,
    @Json(name = "updated_by")
    val updatedBy: String?,
    val vehicle: Vehicle?,
    @Json(name = "days_till_expired")
    val daysTillExpired: Int,
    @Json(name = "updates_allowed")
    val updatesAllowed: Boolean
) {
    /**
     * The empty companion lets extension functions be declared on Trip.Companion.
     */
    companion object
}
