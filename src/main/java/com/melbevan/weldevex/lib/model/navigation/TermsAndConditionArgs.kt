/*
 * Wraps a TermsConditions so it can be passed as a Parcelable. Both writing and reading go
 * straight to TermsConditions, so the wrapper adds no data of its own to the parcel.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable

import com.melbevan.weldevex.lib.model.termsconditions.TermsConditions

data class TermsAndConditionArgs(val termsConditions: TermsConditions) :
    Parcelable {

    companion object CREATOR : Parcelable.Creator<TermsAndConditionArgs> {
        override fun createFromParcel(parcel: Parcel): TermsAndConditionArgs {
            // Reads with no header of its own, which matches writeToParcel because that writes
            // only the wrapped object.
            return TermsAndConditionArgs(TermsConditions.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<TermsAndConditionArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        termsConditions.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
