/*
 * Groups lock-unlock capability, climate capability and an electric-vehicle flag into one value.
 */
package com.melbevan.weldevex.feature.vehicle.remote.commands.model

data class RemoteCommandCapabilities(
    val lockUnlockCapability: LockUnlockCapability,
    val climateCapability: ClimateCapability,
    val isElectric: Boolean,
)
