package com.melbevan.weldevex.lib.network.response

/**
 * One trip of a vehicle's location history as the server sends it: where and when it started and
 * ended, who drove, its distance, the errors and driving events recorded and, when it has any, its
 * route points. Only the errors and events lists are required.
 *
 * The route points are of an internal type, so the constructor and that property are internal.
 */
data class LocationHistoryTripResponse internal constructor(
    val addressStart: String?,
    val addressEnd: String?,
    val driverName: String?,
    val errors: List<ErrorResponse>,
    val events: List<TripEventResponse>,
    val latitudeStart: Double?,
    val latitudeEnd: Double?,
    val longitudeStart: Double?,
    val longitudeEnd: Double?,
    val tripDistance: Double?,
    val tripEndedAt: String?,
    val tripStartedAt: String?,
    val vehicleUuid: String?,
    val tripUuid: String?,
    internal val locationCoordinateResponse: List<LocationCoordinateResponse>?
)
