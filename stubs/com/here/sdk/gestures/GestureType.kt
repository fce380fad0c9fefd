// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.gestures

/** The gestures whose default map action can be switched on and off. */
enum class GestureType {
    DOUBLE_TAP,
    PAN,
    PINCH_ROTATE,
    TWO_FINGER_PAN,
    TWO_FINGER_TAP,
}
