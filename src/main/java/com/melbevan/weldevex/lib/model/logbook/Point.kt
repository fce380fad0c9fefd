/*
 * Logbook point: a required time string with nullable position, address and odometer.
 */
package com.melbevan.weldevex.lib.model.logbook

data class Point(
    val position: Position?,
    val address: String?,
    val odometer: Double?,
    val time: String
)
