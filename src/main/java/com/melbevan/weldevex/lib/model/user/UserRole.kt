package com.melbevan.weldevex.lib.model.user

/**
 * Declared order sets ordinal and compareTo; reordering changes both.
 */
enum class UserRole {
    DRIVER,
    FLEET_MANAGER,
    UNKNOWN
}
