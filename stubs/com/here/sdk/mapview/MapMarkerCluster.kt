// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.mapview

/** A group of markers drawn as one when they are close together. */
class MapMarkerCluster {
    val markers: MutableList<MapMarker> = ArrayList()
}
