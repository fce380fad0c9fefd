package com.melbevan.weldevex.feature.vehicle.remote.commands.model

/**
 * The remote commands a driver can send to the vehicle. The order is the one the ordinal tables
 * in app.remote.switchmaps and app.remote2 list.
 */
enum class RemoteControl {
    LOCK,
    UNLOCK,
    CLIMATE_START,
    CLIMATE_STOP
}
