/*
 * Carries an id and an access code through a Parcel, writing and reading the two strings in the
 * same order.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class WallBoxChargingArgs(val id: String, val accessCode: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(accessCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WallBoxChargingArgs> = object : Parcelable.Creator<WallBoxChargingArgs> {
            // Reads id and then accessCode, mirroring writeToParcel. A missing or null string
            // fails the non-null assertion with an exception.
            override fun createFromParcel(parcel: Parcel): WallBoxChargingArgs {
                return WallBoxChargingArgs(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WallBoxChargingArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

}
