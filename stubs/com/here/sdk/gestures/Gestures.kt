// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.gestures

/** The map view's gesture settings: the listeners set on it and the default actions switched off. */
class Gestures {
    private var panListener: PanListener? = null
    private val disabledDefaultActions = HashSet<GestureType>()

    var tapListener: TapListener? = null

    fun setPanListener(listener: PanListener?) {
        panListener = listener
    }

    fun enableDefaultAction(type: GestureType) {
        disabledDefaultActions.remove(type)
    }

    fun disableDefaultAction(type: GestureType) {
        disabledDefaultActions.add(type)
    }
}
