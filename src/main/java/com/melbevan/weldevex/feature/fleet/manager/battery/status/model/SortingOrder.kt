package com.melbevan.weldevex.feature.fleet.manager.battery.status.model

/**
 * Order of the fleet battery levels list by battery level.
 */
enum class SortingOrder {
    LOW_TO_HIGH,
    HIGH_TO_LOW
}
