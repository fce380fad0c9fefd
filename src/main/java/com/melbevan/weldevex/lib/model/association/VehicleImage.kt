/*
 * Carries an image URL with its access token and application id, read from JSON by a
 * Moshi-generated adapter and passed between Android components as a Parcelable.
 */
package com.melbevan.weldevex.lib.model.association

import com.squareup.moshi.JsonClass as l_2
import android.os.Parcel
import android.os.Parcelable

@l_2(generateAdapter = true)
open class VehicleImage(
    val url: String,
    val accessToken: String,
    val applicationId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(accessToken)
        parcel.writeString(applicationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VehicleImage> {
        /**
         * Reads the strings in the order writeToParcel wrote them, and a null string throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): VehicleImage {
            return VehicleImage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VehicleImage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleImage> = Creator()
    }
}
