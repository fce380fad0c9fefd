/*
 * Sends a list of issue reminder details through an Android Parcel: the entry count is written
 * first, then each entry, and Creator reads them back in the same order.
 */
package com.melbevan.weldevex.lib.model.fleet

import android.os.Parcel
import android.os.Parcelable

data class VehiclesIssueReminders(
    val issueReminders: List<IssueReminderDetails>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, so the creator knows how many entries to read back
        parcel.writeInt(issueReminders.size)
        issueReminders.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<VehiclesIssueReminders> {
        override fun createFromParcel(parcel: Parcel): VehiclesIssueReminders = VehiclesIssueReminders(
            issueReminders = parcel.readInt().let{ count ->
                MutableList(count) {
                    // Reads one entry per slot; a count of zero yields an empty list.
                    IssueReminderDetails.CREATOR.createFromParcel(parcel)
                }
            }
        )

        override fun newArray(size: Int): Array<VehiclesIssueReminders?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VehiclesIssueReminders> = Creator()
    }
}
