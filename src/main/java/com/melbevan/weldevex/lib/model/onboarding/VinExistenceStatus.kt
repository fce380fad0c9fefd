/*
 * Holds two VIN existence flags and passes them through Android Parcels, writing each Boolean as
 * an Int and reading them back through the CREATOR field that the platform looks up.
 */
package com.melbevan.weldevex.lib.model.onboarding

import android.os.Parcel
import android.os.Parcelable

data class VinExistenceStatus(val existsGlobally: Boolean, val existsInCompany: Boolean) :
    Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (existsGlobally) 1 else 0)
        parcel.writeInt(if (existsInCompany) 1 else 0)
    }

    class Creator : Parcelable.Creator<VinExistenceStatus> {
        /**
         * The reads must follow writeToParcel's order, global flag first and company flag second,
         * or the values swap.
         */
        override fun createFromParcel(parcel: Parcel): VinExistenceStatus {
            return VinExistenceStatus(
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VinExistenceStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VinExistenceStatus> = Creator()
    }
}
