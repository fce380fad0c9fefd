/*
 * Six tyre positions: two front, plus inner and outer rear pairs.
 */
package com.melbevan.weldevex.lib.model.vehiclehealth

enum class TyrePosition {
    FRONT_LEFT,
    FRONT_RIGHT,
    REAR_INNER_LEFT,
    REAR_INNER_RIGHT,
    REAR_OUTER_LEFT,
    REAR_OUTER_RIGHT
}
