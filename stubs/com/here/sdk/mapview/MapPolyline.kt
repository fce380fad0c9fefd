// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.mapview

import com.here.sdk.core.Color
import com.here.sdk.core.GeoPolyline

/** A line on the map and how it is drawn. */
class MapPolyline(private val geometry: GeoPolyline, private val representation: SolidRepresentation) {
    class SolidRepresentation(
        private val lineWidth: MapMeasureDependentRenderSize,
        private val lineColor: Color,
        private val capShape: LineCap,
    )
}
