/*
 * Passes the VIN scanner's navigation arguments through a Parcel, storing the origin screen by
 * enum name and the splash flag as an int.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class VinScannerArgs(
    val originScreen: OriginScreen = OriginScreen.VEHICLE_SEARCH,
    val comingFromSplash: Boolean = false,
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(originScreen.name)
        dest.writeInt(if (comingFromSplash) 1 else 0)
    }

    override fun describeContents(): Int {
      return 0
    }

    class Creator : Parcelable.Creator<VinScannerArgs> {
        /**
         * Reads must follow writeToParcel's order; valueOf throws if the stored name matches no
         * OriginScreen constant.
         */
        override fun createFromParcel(parcel: Parcel): VinScannerArgs = VinScannerArgs(
            OriginScreen.valueOf(parcel.readString()!!),
            parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<VinScannerArgs?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Android's Parcelable lookup needs CREATOR as a static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VinScannerArgs> = Creator()

        fun init() = VinScannerArgs(
            originScreen = OriginScreen.VEHICLE_SEARCH
        )

    }
}
