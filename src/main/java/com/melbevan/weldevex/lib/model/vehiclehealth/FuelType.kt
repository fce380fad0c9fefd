/*
 * Vehicle fuel and powertrain kinds, plus an UNKNOWN constant.
 */
package com.melbevan.weldevex.lib.model.vehiclehealth

enum class FuelType {
    DIESEL,
    GASOLINE,
    ELECTRIC,
    PLUGIN_HYBRID,
    HYBRID,
    UNKNOWN
}
