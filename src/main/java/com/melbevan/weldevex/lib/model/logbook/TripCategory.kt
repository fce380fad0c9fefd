package com.melbevan.weldevex.lib.model.logbook

/**
 * Classification of a logbook trip.
 */
enum class TripCategory {
    NONE,
    BUSINESS,
    COMMUTE,
    PERSONAL,
    NOT_DRIVING
}
