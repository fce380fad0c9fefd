/*
 * Carries one user-entered value, keyed by an input id, through an Android Parcel. writeToParcel
 * and CREATOR must handle the two strings in the same order.
 */
package com.melbevan.weldevex.lib.model.logbook

import android.os.Parcel
import android.os.Parcelable

data class TripUserInput(
    val inputId: String,
    val value: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(inputId)
        out.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TripUserInput> {
            // Reads inputId and then value, matching the write order. A null string in the parcel
            // fails the non-null assertion.
            override fun createFromParcel(parcel: Parcel): TripUserInput =
                TripUserInput(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<TripUserInput?> = arrayOfNulls(size)
        }
    }
}
