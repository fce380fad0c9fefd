/*
 * Pairs a PressureUnit with a DistanceUnit and parcels each one by its enum constant name, then
 * rebuilds them with valueOf in the same order.
 */
package com.melbevan.weldevex.lib.model.driversettings

import android.os.Parcel
import android.os.Parcelable

data class DriverSettings(
    val pelsaVoUnit: PressureUnit,
    val distanceUnit: DistanceUnit
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Writes name, not apiValue, because valueOf matches constant names. For example, KPA is
        // written as "KPA", not "kPA".
        writeString(pelsaVoUnit.name)
        writeString(distanceUnit.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DriverSettings> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            DriverSettings(
                PressureUnit.valueOf(readString()!!),
                DistanceUnit.valueOf(readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DriverSettings?> {
            return arrayOfNulls(size)
        }
    }
}
