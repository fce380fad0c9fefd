package com.melbevan.weldevex.feature.home.charging.model

/**
 * Status that a home charger reports.
 */
enum class CylaTiaStatus {
    AVAILABLE,
    PREPARING,
    CHARGING,
    SUSPENDEDEVSE,
    SUSPENDEDEV,
    FINISHING,
    RESERVED,
    UNAVAILABLE,
    FAULTED,
    UNKNOWN
}
