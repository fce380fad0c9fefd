/*
 * Ties a logbook record to its Vehicle, which is non-nullable.
 */
package com.melbevan.weldevex.lib.model.logbook

data class Relations(
    val vehicle: Vehicle
)
