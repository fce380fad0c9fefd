/*
 * Models optional user-added start and end points, each with coordinates, an address and an
 * odometer value, for JSON conversion through Moshi-generated adapters.
 */
package com.melbevan.weldevex.lib.model.logbook

import com.squareup.moshi.Json as i_2
import com.squareup.moshi.JsonClass as l_2

/**
 * Every field defaults to null, so JSON that lacks start_point or end_point still converts.
 */
@l_2(generateAdapter = true)
data class UserAddedInfo(
    @i_2(name = "start_point")
    val startPoint: Point? = null,
    @i_2(name = "end_point")
    val endPoint: Point? = null
) {
    @l_2(generateAdapter = true)
    data class Point(
        val position: Position? = null,
        val address: String? = null,
        val odometer: Double? = null,
    )

    @l_2(generateAdapter = true)
    data class Position(val latitude: Double? = null, val longitude: Double? = null)
}
