// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.core

/** A rectangle in pixels from its top-left corner. */
class Rectangle2D(internal val origin: Point2D, internal val size: Size2D)
