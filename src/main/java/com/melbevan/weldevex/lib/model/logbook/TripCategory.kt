package com.melbevan.weldevex.lib.model.logbook

/**
 * Classification of a logbook trip; [value] is the classification's name in the logbook API
 * (as the trips mapper reads it and a trip edit sends it).
 */
enum class TripCategory(val value: String) {
    NONE(""),
    BUSINESS("Business"),
    COMMUTE("Commute"),
    PERSONAL("Personal"),
    NOT_DRIVING("NotDriving")
}
