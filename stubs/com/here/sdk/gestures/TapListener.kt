// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.gestures

import com.here.sdk.core.Point2D

fun interface TapListener {
    fun onTap(origin: Point2D)
}
