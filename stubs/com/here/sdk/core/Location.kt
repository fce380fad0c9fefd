// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.core

/** A position fix, with its accuracy and bearing when the source reports them. */
class Location(private val coordinates: GeoCoordinates) {
    @JvmField
    var horizontalAccuracyInMeters: Double? = null

    @JvmField
    var bearingInDegrees: Double? = null
}
