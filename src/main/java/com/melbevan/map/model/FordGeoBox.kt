/*
 * Builds a latitude/longitude rectangle around a centre point and radius by turning the radius
 * into degree offsets from the centre, with fixed kilometres-per-degree constants.
 */
package com.melbevan.map.model

import kotlin.math.cos

data class FordGeoBox(
    val southWestCorner: Coordinates,
    val northEastCorner: Coordinates,
    val southEastCorner: Coordinates? = null,
    val northWestCorner: Coordinates? = null,
    val center: Coordinates? = null,
) {

    companion object {

        /**
         * Edges sit one radius from the centre, so the box holds the circle, and all four corners
         * are set.
         */
        @JvmStatic
        fun boundingBox(centerCoordinates: Coordinates, radiusInMeters: Float): FordGeoBox {
            // Kilometres per degree of longitude at this latitude
            val kmInDegreeLon = cos(Math.toRadians(centerCoordinates.latitude)) * 110.572833

            val radiusInKm = radiusInMeters / 1000.0

            // 110.574235 km per degree of latitude
            val deltaLat = radiusInKm / 110.574235
            // Longitude degrees narrow with latitude, so at latitude 60 (cos 0.5), 1000 m gives
            // about 0.0181 degrees, against 0.0090 for deltaLat.
            val deltaLon = radiusInKm / kmInDegreeLon
            val minLat = centerCoordinates.latitude - deltaLat
            val minLong = centerCoordinates.longitude - deltaLon
            val maxLat = centerCoordinates.latitude + deltaLat
            val maxLong = centerCoordinates.longitude + deltaLon

            return FordGeoBox(
                southWestCorner = Coordinates(minLat, minLong),
                northEastCorner = Coordinates(maxLat, maxLong),
                southEastCorner = Coordinates(minLat, maxLong),
                northWestCorner = Coordinates(maxLat, minLong),
                center = centerCoordinates
            )
        }
    }

}
