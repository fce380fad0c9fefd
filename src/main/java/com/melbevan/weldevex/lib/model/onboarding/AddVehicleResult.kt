/*
 * Holds a vehicle-add outcome where only the VIN is required; plate and name default to null, and
 * @Parcelize makes it Parcelable.
 */
package com.melbevan.weldevex.lib.model.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddVehicleResult(
    val licensePlate: String? = null,
    val vin: String,
    val name: String? = null
) : Parcelable
