/*
 * Carries an optional VehicleInfo through an Android Parcel: writeToParcel writes a presence int
 * and then the info, and Creator reads them back in that order, so the two must change together.
 */
package com.melbevan.weldevex.lib.model.vehiclehealth

import android.os.Parcel
import android.os.Parcelable

data class VehicleHealth(

    val vehicleInfo: VehicleInfo?

) : Parcelable {

    /** [vehicleInfo] under the name the vehicle health view model reads. */
    val vehicle: VehicleInfo? get() = vehicleInfo

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int flag marks whether vehicleInfo is present
        if (vehicleInfo == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        vehicleInfo.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<VehicleHealth> {

        /**
         * Any nonzero flag counts as present, and VehicleInfo's CREATOR then reads the remaining
         * fields.
         */
        override fun createFromParcel(parcel: Parcel): VehicleHealth =
            VehicleHealth(
                if (parcel.readInt() == 0) null else VehicleInfo.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<VehicleHealth?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VehicleHealth> = Creator()
    }
}
