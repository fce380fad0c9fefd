package com.melbevan.weldevex.lib.model.fleet

/**
 * Condition that triggers a service rule reminder.
 */
enum class ConditionTypeName {
    ODOMETER,
    TIME,
    ENGINE_HOURS,
    OIL_LIFE_REMAINING
}
