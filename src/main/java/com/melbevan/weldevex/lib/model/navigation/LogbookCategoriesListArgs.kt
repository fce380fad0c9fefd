/*
 * Wraps a list of arbitrary Parcelable items and flattens it into a Parcel as a count followed by
 * each item. CREATOR reads them back in the same order.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class LogbookCategoriesListArgs(
    val items: List<Parcelable>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // The size comes first so the reader knows how many items to read. For example, three
        // items write 3 and then three parcelables.
        out.writeInt(items.size)
        items.forEach { out.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LogbookCategoriesListArgs> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): LogbookCategoriesListArgs {
                val size = parcel.readInt()
                val list = ArrayList<Parcelable?>(size)
                repeat(size) {
                    // Each item's class is resolved through this class's class loader.
                    list.add(parcel.readParcelable(LogbookCategoriesListArgs::class.java.classLoader))
                }
                // Elements are passed on as read, without null checks
                return LogbookCategoriesListArgs(list as List<Parcelable>)
            }

            override fun newArray(size: Int): Array<LogbookCategoriesListArgs?> =
                arrayOfNulls(size)
        }
    }
}
