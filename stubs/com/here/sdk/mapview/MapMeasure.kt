// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.mapview

/** A camera distance, given as a zoom level. */
class MapMeasure(private val kind: Kind, internal val value: Double) {
    enum class Kind {
        ZOOM_LEVEL,
    }
}
