package com.melbevan.weldevex.lib.network.response

import Da.Json
import Da.JsonClass

@JsonClass(generateAdapter = true)
data class LocationDetailsResponse(
    @Json(name = "vehicleLocationDetails") val locationInfoResponse: List<LocationInfoResponse>,
    @Json(name = "failedSegments") val failedSegmentsResponse: List<FailedSegments>?
)
