/*
 * Parcels a fleet health snapshot made of a status, a failed segment string, two lists of vehicle
 * summaries and an optional battery status. writeToParcel and Creator.createFromParcel must handle
 * the fields in the same order, with each list preceded by its size and the battery status
 * preceded by a presence flag.
 */
package com.melbevan.weldevex.lib.model.fleet

import android.os.Parcel
import android.os.Parcelable

data class AlveRio(
    val alveRioStatus: AlveRioStatus,
    val failedSegment: String,
    val fleet: List<VehicleHealthSummary>,
    val batteryLevelStatus: BatteryLevelStatus? = null,
    val eVFleet: List<VehicleHealthSummary>
) : Parcelable {

    /**
     * Rebuilds an AlveRio by reading fields in exactly the order writeToParcel wrote them, so any
     * mismatch shifts every later read.
     */
    class Creator : Parcelable.Creator<AlveRio> {
        override fun createFromParcel(parcel: Parcel): AlveRio {
            val alveRioStatus = AlveRioStatus.CREATOR.createFromParcel(parcel)
            // The !! throws if a null string was written for failedSegment.
            val failedSegment = parcel.readString()!!
            val fleetSize = parcel.readInt()
            val fleet = ArrayList<VehicleHealthSummary>(fleetSize)
            // A size of 3 reads three consecutive summaries, and a size of 0 leaves the list
            // empty.
            repeat(fleetSize) {
                fleet.add(VehicleHealthSummary.CREATOR.createFromParcel(parcel))
            }
            // A leading 0 marks an absent battery level status
            val batteryLevelStatus =
                if (parcel.readInt() == 0) null else BatteryLevelStatus.CREATOR.createFromParcel(parcel)
            val eVFleetSize = parcel.readInt()
            val eVFleet = ArrayList<VehicleHealthSummary>(eVFleetSize)
            repeat(eVFleetSize) {
                eVFleet.add(VehicleHealthSummary.CREATOR.createFromParcel(parcel))
            }
            return AlveRio(alveRioStatus, failedSegment, fleet, batteryLevelStatus, eVFleet)
        }

        override fun newArray(size: Int): Array<AlveRio?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlveRio> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        alveRioStatus.writeToParcel(parcel, flags)
        parcel.writeString(failedSegment)
        parcel.writeInt(fleet.size)
        for (summary in fleet) {
            summary.writeToParcel(parcel, flags)
        }
        // The reader treats any nonzero flag as present.
        if (batteryLevelStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            batteryLevelStatus.writeToParcel(parcel, flags)
        }
        parcel.writeInt(eVFleet.size)
        for (summary in eVFleet) {
            summary.writeToParcel(parcel, flags)
        }
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
