/*
 * Carries a vehicle's plate, name and VIN, all non-null, unlike AddVehicleResult, and is not
 * Parcelable.
 */
package com.melbevan.weldevex.lib.model.onboarding

data class AddVehicleSubmit(
    val licensePlate: String,
    val name: String,
    val vin: String
)
