// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.mapview

import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinatesUpdate
import com.here.sdk.core.Rectangle2D
import com.here.time.Duration

/** A camera move: to a target and zoom level, or to fit a box into a view rectangle. */
class MapCameraAnimation internal constructor(
    internal val target: GeoCoordinatesUpdate?,
    internal val zoom: MapMeasure?,
    internal val geoBox: GeoBox?,
    internal val viewRectangle: Rectangle2D?,
    internal val duration: Duration,
)
