/*
 * Wraps one message string and carries it through an Android Parcel, writing it with writeString
 * and reading it back in the parcel constructor.
 */
package com.melbevan.weldevex.feature.vehicle.location.history.model

import android.os.Parcel
import android.os.Parcelable

data class TripError(
    val message: String
) : Parcelable {
    /**
     * The non-null assertion throws if the string read at this position is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripError> {
        override fun createFromParcel(parcel: Parcel): TripError {
            return TripError(parcel)
        }

        override fun newArray(size: Int): Array<TripError?> {
            return arrayOfNulls(size)
        }
    }
}
