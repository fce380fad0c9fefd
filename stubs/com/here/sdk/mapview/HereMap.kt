// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.mapview

/** The map behind a view: tells its idle listeners when the camera starts and stops moving. */
class HereMap {
    private val idleListeners = LinkedHashSet<MapIdleListener>()

    fun addMapIdleListener(listener: MapIdleListener) {
        idleListeners.add(listener)
    }

    internal fun notifyBusy() {
        idleListeners.toList().forEach { it.onMapBusy() }
    }

    internal fun notifyIdle() {
        idleListeners.toList().forEach { it.onMapIdle() }
    }
}
