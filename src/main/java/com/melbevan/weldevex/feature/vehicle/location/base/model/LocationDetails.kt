/*
 * Parcelable holder for a list of location entries and an optional failed-segments string. It is
 * written to a Parcel and rebuilt in one fixed order: the count, each entry, then the string.
 */
package com.melbevan.weldevex.feature.vehicle.location.base.model

import android.os.Parcel
import android.os.Parcelable

data class LocationDetails(
    val locationInfoList: List<LocationInfo>,
    val failedSegments: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // List size first, read back by Creator.createFromParcel
        parcel.writeInt(locationInfoList.size)
        locationInfoList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(failedSegments)
    }

    class Creator : Parcelable.Creator<LocationDetails> {
        override fun createFromParcel(parcel: Parcel): LocationDetails {
            return LocationDetails(
                List(parcel.readInt()) {
                    LocationInfo.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LocationDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationDetails> = Creator()
    }
}
