/*
 * Carries a segment id, vehicle id and GDPR type between Android components as a Parcelable,
 * writing all three as strings and reading them back in the same order.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable

import com.melbevan.weldevex.lib.model.gdpr.GdprType

data class DriverPrivacyArgs(
    val segmentId: String,
    val vehicleId: String,
    val gdprType: GdprType
) : Parcelable {

    class Creator : Parcelable.Creator<DriverPrivacyArgs> {
        override fun createFromParcel(parcel: Parcel): DriverPrivacyArgs {
            // Reads must follow the write order in writeToParcel; a null string or unknown enum
            // name throws here.
            return DriverPrivacyArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                GdprType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DriverPrivacyArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which the Android framework requires to rebuild the
         * object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DriverPrivacyArgs> = Creator()
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(segmentId)
        parcel.writeString(vehicleId)
        parcel.writeString(gdprType.name)
    }
}
