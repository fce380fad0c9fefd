/*
 * Holds a dateFrom and dateTo string pair with a VehicleDetails and makes it Parcelable: the two
 * dates are written first, then VehicleDetails writes its own fields into the same parcel.
 */
package com.melbevan.weldevex.lib.model.association

import android.os.Parcel
import android.os.Parcelable

data class Vehicle(
    val dateFrom: String,
    val dateTo: String,
    val details: VehicleDetails
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dateFrom)
        out.writeString(dateTo)
        // The details are written inline rather than as a nested Parcelable, so createFromParcel
        // must read them after both dates.
        details.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Vehicle> {
        override fun createFromParcel(parcel: Parcel): Vehicle {
            return Vehicle(
                parcel.readString()!!,
                parcel.readString()!!,
                VehicleDetails.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }
}
