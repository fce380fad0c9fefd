/*
 * Tyre sensor states: available, unavailable, or none fitted on the vehicle.
 */
package com.melbevan.weldevex.lib.model.vehiclehealth

enum class TyreSensors {
    AVAILABLE,
    UNAVAILABLE,
    NONE_FITTED
}
