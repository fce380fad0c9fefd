package com.melbevan.weldevex.lib.model.usersettings

/**
 * What an EV low threshold is measured in: battery level or remaining range.
 */
enum class EvThresholdType {
    LEVEL,
    RANGE
}
