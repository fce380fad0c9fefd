/*
 * Carries five optional true/false alert flags that Moshi reads from a JSON response.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter. Every flag is nullable, so a key that is missing or null gives
 * null rather than a parse error.
 */
@JsonClass(generateAdapter = true)
data class AlertSummaryResponse(
    @Json(name = "mimeDexRemainingAlert") val mimeDexRemainingAlert: Boolean?,
    @Json(name = "tirePressureAlert") val tirePressureAlert: Boolean?,
    @Json(name = "dieselExhaustFluidAlert") val dieselExhaustFluidAlert: Boolean?,
    @Json(name = "anyReportedIssues") val anyReportedIssues: Boolean?,
    @Json(name = "batteryChargeStatusFault") val batteryChargeStatusFault: Boolean?
)
