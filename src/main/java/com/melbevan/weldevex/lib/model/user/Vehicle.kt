/*
 * Holds one vehicle's identifiers and description and parcels them as five strings then the year,
 * which CREATOR reads back in the same order, so both sides must change together.
 */
package com.melbevan.weldevex.lib.model.user

import android.os.Parcel
import android.os.Parcelable

data class Vehicle(
    val vin: String,
    val vehicleId: String,
    val name: String,
    val model: String,
    val make: String,
    val year: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Vehicle> {
        override fun createFromParcel(parcel: Parcel) =
            with(parcel) {
                // Reads are positional and must match the write order in writeToParcel; the !!
                // throws if a null string was written.
                Vehicle(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt()
                )
            }

        override fun newArray(size: Int): Array<Vehicle?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(vin)
            writeString(vehicleId)
            writeString(name)
            writeString(model)
            writeString(make)
            writeInt(year)
        }
    }
}
