/*
 * Packs a vehicle's vin, segment id and vehicle id into a Parcel so they can travel as navigation
 * arguments, and the nested Creator rebuilds them by reading the three strings in the order they
 * were written.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class LocationHistoryArgs(val vin: String, val segmentId: String, val vehicleId : String) : Parcelable {

    companion object {
        // Arguments with every field left empty
        fun init(): LocationHistoryArgs {
            return LocationHistoryArgs("", "", "")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LocationHistoryArgs> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // vin
        parcel.writeString(vin)

        // segmentId
        parcel.writeString(segmentId)

        // vehicleId
        parcel.writeString(vehicleId)
    }

    override fun describeContents(): Int {
        // Only strings are written, with no file descriptors, so no content flags are reported.
        return 0
    }

    class Creator : Parcelable.Creator<LocationHistoryArgs> {
        override fun createFromParcel(parcel: Parcel): LocationHistoryArgs {
            // Reads must match the write order of vin, segmentId, vehicleId; each !! throws if a
            // null string is read back.
            return LocationHistoryArgs(
                parcel.readString()!!, // vin
                parcel.readString()!!, // segmentId
                parcel.readString()!!) // vehicleId
        }

        override fun newArray(size: Int): Array<LocationHistoryArgs?> {
            return arrayOfNulls(size)
        }
    }
}
