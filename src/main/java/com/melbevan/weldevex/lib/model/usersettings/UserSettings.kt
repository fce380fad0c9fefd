/*
 * Makes a user's pressure and distance unit choices Parcelable by writing each enum's name and
 * rebuilding both with valueOf on read.
 */
package com.melbevan.weldevex.lib.model.usersettings

import android.os.Parcel
import android.os.Parcelable

data class UserSettings(
    val pelsaVoUnit: PressureUnit,
    val distanceUnit: DistanceUnit
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pelsaVoUnit.name)
        parcel.writeString(distanceUnit.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSettings> = Creator()
    }

    class Creator : Parcelable.Creator<UserSettings> {
        /**
         * Reads in write order, pressure first; a null string fails at !!, and a name not in the
         * enum makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): UserSettings {
            return UserSettings(
                pelsaVoUnit = PressureUnit.valueOf(parcel.readString()!!),
                distanceUnit = DistanceUnit.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<UserSettings?> {
            return arrayOfNulls(size)
        }
    }
}
