/*
 * Holds a list of trips and carries it through an Android Parcel as an int count followed by each
 * trip's own parcel form, rebuilt in the same order by the parcel constructor.
 */
package com.melbevan.weldevex.feature.vehicle.location.history.model

import android.os.Parcel
import android.os.Parcelable

data class LocationHistory(
    val tripDetails: List<TripDetails>
) : Parcelable {

    // Reads the size prefix, then that many trips.
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<TripDetails>(size).apply {
                repeat(size) { add(TripDetails.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the parcel constructor knows how many TripDetails to read back;
        // an empty list writes only 0.
        parcel.writeInt(tripDetails.size)
        tripDetails.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationHistory> {
        override fun createFromParcel(parcel: Parcel): LocationHistory {
            return LocationHistory(parcel)
        }

        override fun newArray(size: Int): Array<LocationHistory?> {
            return arrayOfNulls(size)
        }
    }
}
