/*
 * Pairs one electric vehicle's identifying text fields with a nullable battery-level state typed
 * over VehicleRangeData and ErrorState.
 */
package com.melbevan.weldevex.feature.fleet.manager.battery.status.model

import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import app.lights.VehicleRangeData

/**
 * Being a data class, instances with identical fields are equal, and copy can replace batteryLevel
 * alone.
 */
data class ElectricVehicleData(
    val driver: String,
    val model: String,
    val uuid: String,
    val vin: String,
    val year: String,
    val name: String,
    val segmentId: String,
    val batteryLevel: UiState<VehicleRangeData, ErrorState>?,
)
