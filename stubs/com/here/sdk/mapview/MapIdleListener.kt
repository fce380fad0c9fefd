// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.mapview

interface MapIdleListener {
    fun onMapIdle()

    fun onMapBusy()
}
