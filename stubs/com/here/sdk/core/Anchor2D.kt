// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.core

/** A relative position in an image or view: 0.0 to 1.0 from the left and from the top. */
class Anchor2D(private val horizontal: Double, private val vertical: Double)
