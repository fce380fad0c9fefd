/*
 * Models a logbook trip with optional start and end steps, derives the distance from their
 * odometer readings and flags trips lacking addresses or odometer values.
 */
package com.melbevan.weldevex.lib.model.logbook

import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit

data class LogbookTrip(
    val id: String,
    val driverId: String,
    val vehicleDetails: VehicleDetails?,
    val reasonForVisit: String?,
    val companyName: String?,
    val contactName: String?,
    val notes: String?,
    val start: Step?,
    val end: Step?,
    val classification: TripCategory,
    val daysTillExpired: Int,
    val duration: String,
    val distanceUnit: DistanceUnit
) {
    /**
     * Computed once at construction; 0.0 unless both steps exist, e.g. odometers 1200.5 and 1250.5
     * give 50.0.
     */
    val distance = start?.odometer?.let { startOdometer ->
        end?.odometer?.let { endOdometer ->
            endOdometer - startOdometer
        }
    } ?: 0.0

    /**
     * True when either step is null, has an empty address, or reads exactly 0.0 on its odometer.
     */
    val hasMissingInformation =
        (start?.address == null ||
            start.address.isEmpty()) ||
        (end?.address == null ||
            end.address.isEmpty()) ||
        (start?.odometer == 0.0) ||
        (end?.odometer == 0.0)

    data class Step(
        val date: String,
        val time: String,
        val address: String,
        val odometer: Double,
        val coordinates: Coordinates
    ) {

        data class Coordinates(
            val latitude: Double?,
            val longitude: Double?
        )
    }

    data class VehicleDetails(
        val name: String?,
        val model: String,
        val vin: String,
        val year: String
    ) {
        /**
         * Uses the VIN when the name is null or blank.
         */
        val vehicleName: String
            get() = if (!name.isNullOrBlank()) name else vin
    }
}
