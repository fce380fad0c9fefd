/*
 * Pairs each pressure unit with an apiValue whose casing differs from the constant name.
 */
package com.melbevan.weldevex.lib.model.driversettings

enum class PressureUnit(val apiValue: String) {
    BAR("bar"),
    PSI("PSI"),
    KPA("kPA");
}
