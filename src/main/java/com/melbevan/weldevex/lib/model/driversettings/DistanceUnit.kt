/*
 * Pairs each distance unit with its apiValue, whose casing differs between constants.
 */
package com.melbevan.weldevex.lib.model.driversettings

enum class DistanceUnit(val apiValue: String) {
    KM("km"),
    MILES("Miles");
}
