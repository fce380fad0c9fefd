package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class AssociationDriverArgs(
    val vehicleId: String,
    val driverId: String,
    val driverName: String
) : Parcelable {

    class Creator : Parcelable.Creator<AssociationDriverArgs> {
        override fun createFromParcel(parcel: Parcel): AssociationDriverArgs {
            return AssociationDriverArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AssociationDriverArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssociationDriverArgs> = Creator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehicleId)
        parcel.writeString(driverId)
        parcel.writeString(driverName)
    }
}
