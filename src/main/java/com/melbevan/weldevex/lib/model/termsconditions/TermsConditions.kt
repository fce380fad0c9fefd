package com.melbevan.weldevex.lib.model.termsconditions

import android.os.Parcel
import android.os.Parcelable

/**
 * Terms and Conditions data model class.
 *
 * @param userHasConsented Boolean indicating if the user has consented to the Terms and Conditions.
 * @param text Text of the Terms and Conditions
 * @param version Version of the Terms and Conditions
 */
data class TermsConditions(
    val userHasConsented: Boolean,
    val text: String,
    val version: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (userHasConsented) 1 else 0)
        parcel.writeString(text)
        parcel.writeString(version)
    }

    class Creator : Parcelable.Creator<TermsConditions> {
        override fun createFromParcel(parcel: Parcel): TermsConditions {
            val userHasConsented = parcel.readInt() != 0
            val text = parcel.readString()!!
            val version = parcel.readString()!!
            return TermsConditions(userHasConsented, text, version)
        }

        override fun newArray(size: Int): Array<TermsConditions?> {
            return arrayOfNulls<TermsConditions>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TermsConditions> = Creator()
    }
}
