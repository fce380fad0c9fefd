// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.core

/** A point on the earth in degrees; altitude in metres when known. */
class GeoCoordinates @JvmOverloads constructor(
    @JvmField var latitude: Double,
    @JvmField var longitude: Double,
    @JvmField var altitude: Double? = null,
)
