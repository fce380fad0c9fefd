/*
 * Enumerates named door and closure positions, from HOOD through ALL_DOORS and UNKNOWN.
 */
package com.melbevan.weldevex.lib.network.response

enum class DoorAjar {
    HOOD,
    DRIVER,
    FRONT_PASSENGER,
    FRONT_LEFT,
    FRONT_RIGHT,
    UNKNOWN_FRONT,
    REAR_LEFT,
    REAR_RIGHT,
    INNER_TAILGATE,
    TAILGATE,
    SLIDING_LEFT,
    SLIDING_RIGHT,
    REAR_CARGO_LEFT,
    REAR_CARGO_RIGHT,
    UNKNOWN_REAR,
    ALL_DOORS,
    UNKNOWN
}
