/*
 * Parcelable latitude/longitude pair with a check for whether it has moved.
 */
package com.melbevan.weldevex.lib.model.logbook

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Position(
    val latitude: Double,
    val longitude: Double
) : Parcelable {

    /**
     * True when either coordinate differs, using exact Double equality.
     */
    fun isPositionChanged(newPosition: Position): Boolean =
        !(latitude == newPosition.latitude && longitude == newPosition.longitude)

}
