// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.gestures

/** The phase of a continuous gesture. */
enum class GestureState {
    BEGIN,
    UPDATE,
    END,
    CANCEL,
}
