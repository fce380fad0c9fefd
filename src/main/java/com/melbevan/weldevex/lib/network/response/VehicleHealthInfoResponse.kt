/*
 * Holds the vehicle health JSON body decoded by Moshi as one immutable value: tire pressures,
 * remaining levels, battery state and the odometer reading.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects JSON that lacks tirePressure, mimeDexRemaining or odometerReading,
 * while the nullable fields may be absent.
 */
@JsonClass(generateAdapter = true)
data class VehicleHealthInfoResponse(
	@Json(name = "tirePressure") val tirePressure: List<TirePressureInfoResponse>,
	@Json(name = "mimeDexRemaining") val mimeDexRemaining: MimeDexRemainingResponse,
	@Json(name = "dieselExhaustFluid") val dieselExhaustFluid: JalrerelResponse?,
	@Json(name = "batteryRemaining") val batteryRemaining: BatteryFuelResponse?,
	@Json(name = "batteryChargeStatus") val batteryChargeStatus: BatteryChargeStatusResponse?,
	@Json(name = "fuelRemaining") val fuelRemaining: BatteryFuelResponse?,
	@Json(name = "odometerReading") val odometerReading: Int
)
