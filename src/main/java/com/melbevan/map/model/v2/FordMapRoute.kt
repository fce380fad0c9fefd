/*
 * Models a map route as an ordered list of waypoints plus polyline styling, in two kinds: one
 * still needing calculation with a transportation type (truck by default), and one drawn exactly
 * as given.
 */
package com.melbevan.map.model.v2

interface FordMapRoute {
    val waypoints: List<FordMapRouteWaypoint>
    val mapPolyLineConfig: MapPolyLineConfig

    /**
     * Keeps waypoint order and skips waypoints that are not MarkerWaypoint, so a route without
     * markers gives an empty list.
     */
    fun extractMarkers(): List<FordMapMarker> =
        waypoints.mapNotNull { (it as? FordMapRouteWaypoint.MarkerWaypoint)?.marker }

    data class RouteRequiringCalculation(
        override val waypoints: List<FordMapRouteWaypoint>,
        override val mapPolyLineConfig: MapPolyLineConfig = MapPolyLineConfig(),
        val transportationType: FordMapRouteTransportationType = FordMapRouteTransportationType.Truck()
    ) : FordMapRoute

    data class ExactRoute(
        override val waypoints: List<FordMapRouteWaypoint>,
        override val mapPolyLineConfig: MapPolyLineConfig = MapPolyLineConfig()
    ) : FordMapRoute
}
