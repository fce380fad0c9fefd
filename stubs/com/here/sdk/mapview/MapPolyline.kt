// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.mapview

import com.here.sdk.core.Color
import com.here.sdk.core.GeoPolyline

/** A line on the map and how it is drawn. */
class MapPolyline(val geometry: GeoPolyline, val representation: SolidRepresentation) {
    class SolidRepresentation(
        val lineWidth: MapMeasureDependentRenderSize,
        val lineColor: Color,
        val capShape: LineCap,
    )
}
