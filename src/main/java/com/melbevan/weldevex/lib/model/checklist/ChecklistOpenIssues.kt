/*
 * Holds one checklist open-issue count and makes it a Parcelable, so Android can pass it between
 * components by writing and reading that single int.
 */
package com.melbevan.weldevex.lib.model.checklist

import android.os.Parcel
import android.os.Parcelable

data class ChecklistOpenIssues(
    val openIssueCount: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(openIssueCount)
    }

    companion object CREATOR : Parcelable.Creator<ChecklistOpenIssues> {
        override fun createFromParcel(parcel: Parcel): ChecklistOpenIssues {
            // Reads the one int that writeToParcel wrote, so any field added later must be read in
            // the same order it is written.
            return ChecklistOpenIssues(parcel.readInt())
        }

        override fun newArray(size: Int): Array<ChecklistOpenIssues?> {
            return arrayOfNulls(size)
        }
    }
}
