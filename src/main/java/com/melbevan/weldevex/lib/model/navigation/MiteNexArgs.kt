/*
 * Packs a VIN and two origin flags into a Parcel and rebuilds them by reading back in the same
 * order they were written.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class MiteNexArgs(val vin : String, val comingFromVehicleHealth : Boolean = false, val comingFromMap : Boolean = false) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vin)
        // Booleans are written as 1 or 0; reading treats any nonzero int as true.
        parcel.writeInt(if (comingFromVehicleHealth) 1 else 0)
        parcel.writeInt(if (comingFromMap) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Builds an instance with an empty VIN and both flags false.
         */
        fun init(): MiteNexArgs {
            return MiteNexArgs(
                vin = "",
                comingFromVehicleHealth = false,
                comingFromMap = false
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MiteNexArgs> = Creator()
    }

    class Creator : Parcelable.Creator<MiteNexArgs> {
        override fun createFromParcel(parcel: Parcel): MiteNexArgs {
            return MiteNexArgs(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<MiteNexArgs?> {
            return arrayOfNulls(size)
        }
    }
}
