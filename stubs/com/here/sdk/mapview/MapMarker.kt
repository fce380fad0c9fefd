// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.mapview

import com.here.sdk.core.Anchor2D
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.Metadata

/** An image placed at coordinates, with the anchor point of the image on them. */
class MapMarker(
    private val coordinates: GeoCoordinates,
    private val image: MapImage,
    private val anchor: Anchor2D,
) {
    var drawOrder: Int = 0
    var metadata: Metadata? = null
}
