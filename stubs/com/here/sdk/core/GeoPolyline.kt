// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.core

/** A line through the given vertices, in order. */
class GeoPolyline(vertices: List<GeoCoordinates>) {
    private val vertices: List<GeoCoordinates> = ArrayList(vertices)
}
