package com.melbevan.weldevex.feature.vehicle.location.history.model

/**
 * Driving event recorded during a trip. Events the app does not know map to UNKNOWN.
 */
enum class TripEventType {
    SPEEDING,
    SPEEDING_OVER_POSTED,
    SEATBELT_OFF,
    UNKNOWN
}
