// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.mapview

import com.here.sdk.animation.AnimationListener
import com.here.sdk.animation.AnimationState
import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.Rectangle2D
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.sinh
import kotlin.math.tan

/**
 * The camera of a map view: its target and zoom level, on a Web Mercator map that is 256 pixels
 * wide at zoom level 0. Every move is told to the camera listeners, between the map's busy and
 * idle calls; animations end at once.
 */
class MapCamera internal constructor(private val mapView: MapView) {
    private val listeners = LinkedHashSet<MapCameraListener>()

    var state: State = State(GeoCoordinates(0.0, 0.0), MIN_ZOOM)
        private set

    /** The area the view shows, or null before the view has a size. */
    val boundingBox: GeoBox?
        get() {
            val width = mapView.width
            val height = mapView.height
            if (width <= 0 || height <= 0) return null
            val world = worldSize(state.zoomLevel)
            val centreX = x(state.targetCoordinates.longitude) * world
            val centreY = y(state.targetCoordinates.latitude) * world
            val south = latitude(((centreY + height / 2.0) / world).coerceIn(0.0, 1.0))
            val north = latitude(((centreY - height / 2.0) / world).coerceIn(0.0, 1.0))
            if (width >= world) {
                return GeoBox(GeoCoordinates(south, -180.0), GeoCoordinates(north, 180.0))
            }
            val west = longitude((centreX - width / 2.0) / world)
            val east = longitude((centreX + width / 2.0) / world)
            return GeoBox(GeoCoordinates(south, west), GeoCoordinates(north, east))
        }

    fun addListener(listener: MapCameraListener) {
        listeners.add(listener)
    }

    fun lookAt(target: GeoCoordinates, zoom: MapMeasure) {
        moveTo(State(target, zoom.value))
    }

    /** Fits the box into the given rectangle of the view. */
    fun lookAt(geoBox: GeoBox, viewRectangle: Rectangle2D) {
        val west = x(geoBox.southWestCorner.longitude)
        var east = x(geoBox.northEastCorner.longitude)
        if (east < west) east += 1.0
        val north = y(geoBox.northEastCorner.latitude)
        val south = y(geoBox.southWestCorner.latitude)
        val boxWidth = (east - west) * worldSize(MIN_ZOOM)
        val boxHeight = (south - north) * worldSize(MIN_ZOOM)
        val zoom = if (viewRectangle.size.width > 0 && viewRectangle.size.height > 0) {
            log2(min(viewRectangle.size.width / boxWidth, viewRectangle.size.height / boxHeight))
                .coerceIn(MIN_ZOOM, MAX_ZOOM)
        } else {
            state.zoomLevel
        }
        // The box centre goes to the rectangle centre, so the camera centre is shifted by the
        // rectangle's offset from the view centre.
        val world = worldSize(zoom)
        val centreX = (west + east) / 2.0 * world -
            (viewRectangle.origin.x + viewRectangle.size.width / 2.0 - mapView.width / 2.0)
        val centreY = (north + south) / 2.0 * world -
            (viewRectangle.origin.y + viewRectangle.size.height / 2.0 - mapView.height / 2.0)
        moveTo(State(GeoCoordinates(latitude((centreY / world).coerceIn(0.0, 1.0)), longitude(centreX / world)), zoom))
    }

    fun startAnimation(animation: MapCameraAnimation, listener: AnimationListener?) {
        listener?.onAnimationStateChanged(AnimationState.STARTED)
        val geoBox = animation.geoBox
        val viewRectangle = animation.viewRectangle
        if (geoBox != null && viewRectangle != null) {
            lookAt(geoBox, viewRectangle)
        } else {
            moveTo(
                State(
                    animation.target?.coordinates ?: state.targetCoordinates,
                    animation.zoom?.value ?: state.zoomLevel,
                )
            )
        }
        listener?.onAnimationStateChanged(AnimationState.COMPLETED)
    }

    private fun moveTo(newState: State) {
        mapView.hereMap.notifyBusy()
        state = newState
        listeners.toList().forEach { it.onMapCameraUpdated(newState) }
        mapView.hereMap.notifyIdle()
    }

    class State(val targetCoordinates: GeoCoordinates, val zoomLevel: Double)

    private companion object {
        const val MIN_ZOOM = 0.0
        const val MAX_ZOOM = 22.0

        fun worldSize(zoom: Double): Double = 256.0 * Math.pow(2.0, zoom)

        /** Longitude to a share of the map width, 0 at 180 degrees west. */
        fun x(longitude: Double): Double = (longitude + 180.0) / 360.0

        /** Latitude to a share of the map height, 0 at the top. */
        fun y(latitude: Double): Double {
            val phi = Math.toRadians(latitude.coerceIn(-85.05112878, 85.05112878))
            return (1.0 - ln(tan(phi) + 1.0 / Math.cos(phi)) / PI) / 2.0
        }

        fun longitude(x: Double): Double {
            val wrapped = ((x % 1.0) + 1.0) % 1.0
            return wrapped * 360.0 - 180.0
        }

        fun latitude(y: Double): Double = Math.toDegrees(atan(sinh(PI * (1.0 - 2.0 * y))))
    }
}
