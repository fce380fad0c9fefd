/*
 * Packs the navigation arguments for a vehicle search screen into an Android Parcel and rebuilds
 * them from one. writeToParcel and Creator must keep the same field order: two flags first, then
 * vin.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class VehicleSearchArgs(
    val comingFromSplash: Boolean = false,
    val comingFromVehicleHealth: Boolean = false,
    val vin: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each Boolean is written as 1 or 0, and createFromParcel reads any nonzero int as true.
        parcel.writeInt(if (comingFromSplash) 1 else 0)
        parcel.writeInt(if (comingFromVehicleHealth) 1 else 0)
        parcel.writeString(vin)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VehicleSearchArgs> {
        override fun createFromParcel(parcel: Parcel): VehicleSearchArgs {
            return VehicleSearchArgs(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VehicleSearchArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        fun init(): VehicleSearchArgs {
            // Gives the same values as the constructor defaults.
            return VehicleSearchArgs(false, false, "")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VehicleSearchArgs> = Creator()
    }
}
