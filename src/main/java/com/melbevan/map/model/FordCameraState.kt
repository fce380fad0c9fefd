package com.melbevan.map.model

/**
 * Data class for the camera state.
 *
 * @param targetCoordinates The coordinates the camera is targeting.
 * @param zoomLevel The camera zoom level.
 * @param fordGeoBox The geo box of the camera's field of view, if known.
 */
data class FordCameraState(
    val targetCoordinates: Coordinates,
    val zoomLevel: Double,
    var fordGeoBox: FordGeoBox? = null
)
