// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.core

/** The coordinates a camera update moves to. */
class GeoCoordinatesUpdate(internal val coordinates: GeoCoordinates)
