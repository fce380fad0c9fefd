/*
 * Holds a decoded logbook payload in which config and vehicle list may be null or absent, while
 * logbookData must be present.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogbookResponse(
    @Json(name = "logbookConfig") val logbookConfig: LogbookConfigResponse?,
    @Json(name = "vehicleList") val vehicleList: List<VehicleDetailsResponse>?,
    @Json(name = "logbookData") val logbookData: LogbookDataResponse
)
