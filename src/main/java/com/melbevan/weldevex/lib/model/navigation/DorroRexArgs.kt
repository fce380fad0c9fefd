/*
 * Carries one vin string through an Android Parcel, writing it as a single string and reading it
 * back through the nested Creator.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class DorroRexArgs(val vin: String): Parcelable {
    class Creator: Parcelable.Creator<DorroRexArgs> {
        override fun createFromParcel(parcel: Parcel): DorroRexArgs {
            // The !! throws if the parcel yields null, which cannot come from writeToParcel since
            // vin is non-null.
            return DorroRexArgs(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DorroRexArgs?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, as Android's Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DorroRexArgs> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vin)
    }
}
