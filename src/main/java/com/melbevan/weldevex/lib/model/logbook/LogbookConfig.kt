/*
 * Wraps the list of categories and parcels it as a count followed by each Category, which the
 * creator reads back into a list of that size.
 */
package com.melbevan.weldevex.lib.model.logbook

import android.os.Parcel
import android.os.Parcelable

data class LogbookConfig(
    val categories: List<Category>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A count of 3 makes the reader call Category.CREATOR exactly three times; a count of 0
        // yields an empty list.
        parcel.writeInt(categories.size)
        categories.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<LogbookConfig> {
        override fun createFromParcel(parcel: Parcel): LogbookConfig {
            return LogbookConfig(
                categories = parcel.readInt().let { size ->
                    MutableList(size) { Category.CREATOR.createFromParcel(parcel) }
                }
            )
        }

        override fun newArray(size: Int): Array<LogbookConfig?> {
            return arrayOfNulls(size)
        }
    }
}
