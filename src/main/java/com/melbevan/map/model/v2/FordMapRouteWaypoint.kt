package com.melbevan.map.model.v2

import com.melbevan.map.model.Coordinates

/**
 * A point of a [FordMapRoute]; a marker waypoint also shows its marker.
 */
sealed interface FordMapRouteWaypoint {
    val coordinates: Coordinates

    data class CoordinateWaypoint(override val coordinates: Coordinates) : FordMapRouteWaypoint

    data class MarkerWaypoint(val marker: FordMapMarker) : FordMapRouteWaypoint {
        override val coordinates: Coordinates
            get() = marker.coordinates
    }
}
