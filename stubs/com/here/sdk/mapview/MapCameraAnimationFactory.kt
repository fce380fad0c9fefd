// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.mapview

import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinatesUpdate
import com.here.sdk.core.Rectangle2D
import com.here.time.Duration

object MapCameraAnimationFactory {
    /** The bow factor shapes the flight path only; the stand-in moves the camera at once. */
    @JvmStatic
    fun flyTo(target: GeoCoordinatesUpdate, zoom: MapMeasure, bowFactor: Double, duration: Duration): MapCameraAnimation =
        MapCameraAnimation(target, zoom, null, null, duration)

    @JvmStatic
    fun createAnimation(geoBox: GeoBox, viewRectangle: Rectangle2D, duration: Duration): MapCameraAnimation =
        MapCameraAnimation(null, null, geoBox, viewRectangle, duration)
}
