/*
 * Holds one decoded vehicle-issues JSON body: vehicle identity, fuel and battery readings,
 * enrollment state and a list of issue items. Every property is nullable with a null default, so a
 * key absent from the JSON leaves that field null.
 */
package com.melbevan.weldevex.lib.network.response

import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this class's adapter at compile time. Properties typed Any? receive
 * whatever JSON value arrives: strings, booleans, maps or lists, with numbers decoded as Double.
 */
@JsonClass(generateAdapter = true)
data class VehicleIssuesResponse(
    val fuelRemaining: Any? = null,
    val dieselExhaustFilterStatus: Any? = null,
    val uuid: String? = null,
    val issues: List<IssuesItem>? = null,
    val manufacturer: String? = null,
    val licensePlate: String? = null,
    val dieselExhaustFluidLevel: Any? = null,
    val segmentId: String? = null,
    val vin: String? = null,
    val model: String? = null,
    val mimeDexRemaining: Any? = null,
    val gdprActionDateTime: String? = null,
    val connectedState: Boolean? = null,
    val odometerReading: Int? = null,
    val localVehicleLineDescription: Any? = null,
    val engineFuelCapabilityDescription: String? = null,
    val dieselExhaustFluidLevelRangeRemaining: Any? = null,
    val engineDescription: String? = null,
    val gdprType: String? = null,
    val modelYear: Int? = null,
    val batteryRemaining: BatteryRemaining? = null,
    val evBatteryTimeToFullChargeMins: Any? = null,
    val fuelType: String? = null,
    val healthStatus: String? = null,
    val enrollmentStatus: String? = null,
    val name: String? = null,
    val evChargeStationPowerType: Any? = null,
    val dieselParticulateFilterSootLevel: Any? = null
)
