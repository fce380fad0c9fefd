// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.core

/** A point in pixels on the map view. */
class Point2D(internal val x: Double, internal val y: Double)
