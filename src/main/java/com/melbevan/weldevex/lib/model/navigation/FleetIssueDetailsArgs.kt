/*
 * Carries one fleet issue id as a Parcelable navigation argument, written and read back as a
 * single string in the same order.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class FleetIssueDetailsArgs(val issueId: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(issueId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FleetIssueDetailsArgs> {
            override fun createFromParcel(parcel: Parcel): FleetIssueDetailsArgs {
                // The id is declared non-null, so a null read throws here rather than producing an
                // argument with a missing id.
                return FleetIssueDetailsArgs(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FleetIssueDetailsArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
