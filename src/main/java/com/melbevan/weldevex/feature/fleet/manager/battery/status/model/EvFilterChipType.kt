package com.melbevan.weldevex.feature.fleet.manager.battery.status.model

/**
 * Filter chips of the fleet battery levels list: vehicles below or above the battery threshold,
 * and vehicles that sent no battery data.
 */
enum class EvFilterChipType {
    BELOW,
    ABOVE,
    NO_DATA
}
