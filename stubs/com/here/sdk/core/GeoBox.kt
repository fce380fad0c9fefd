// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.core

/** The box between two corners; a box whose west edge lies east of its east edge crosses the antimeridian. */
class GeoBox(
    internal val southWestCorner: GeoCoordinates,
    internal val northEastCorner: GeoCoordinates,
) {
    fun contains(geoCoordinates: GeoCoordinates): Boolean {
        val lat = geoCoordinates.latitude
        val lng = geoCoordinates.longitude
        if (lat < southWestCorner.latitude || lat > northEastCorner.latitude) return false
        val west = southWestCorner.longitude
        val east = northEastCorner.longitude
        return if (west <= east) lng in west..east else lng >= west || lng <= east
    }
}
