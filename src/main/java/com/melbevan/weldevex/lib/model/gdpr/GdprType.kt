package com.melbevan.weldevex.lib.model.gdpr

/**
 * Privacy mode of a vehicle. Stored and sent by name.
 */
enum class GdprType {
    ALL_DATA_ON,
    GPS_OFF,
    ALL_DATA_OFF,
    UNAVAILABLE
}
