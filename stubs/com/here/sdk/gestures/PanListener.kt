// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.gestures

import com.here.sdk.core.Point2D

fun interface PanListener {
    fun onPan(state: GestureState, origin: Point2D, translation: Point2D, velocity: Double)
}
