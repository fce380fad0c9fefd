/*
 * Describes a route's mode of travel: each variant carries a route type defaulting to FASTEST, and
 * trucks may also carry trailer dimensions.
 */
package com.melbevan.map.model.v2

import com.melbevan.map.model.EVTrailerVehicleDims

public interface FordMapRouteTransportationType {
    public val routeType: RouteType

    public data class Pedestrian(override val routeType: RouteType = RouteType.FASTEST) : FordMapRouteTransportationType

    /**
     * The trailer dimensions default to null, so a truck can be created without them.
     */
    public data class Truck(
        override val routeType: RouteType = RouteType.FASTEST,
        val trailerVehicleDims: EVTrailerVehicleDims? = null,
    ) : FordMapRouteTransportationType
}
