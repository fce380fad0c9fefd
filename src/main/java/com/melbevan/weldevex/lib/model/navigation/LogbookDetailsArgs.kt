/*
 * Bundles an entry, an optional category, a categorization-flow flag and a transition name.
 * writeToParcel delegates to the entry's and category's own writers, and CREATOR reads the same
 * fields back in the same order, so both must change together.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.weldevex.lib.model.logbook.Category
import com.melbevan.weldevex.lib.model.logbook.Entry

data class LogbookDetailsArgs(
    val entry: Entry,
    val category: Category?,
    val inCategorizationFlow: Boolean,
    val transitionName: String
) :
    Parcelable {
    /** True when the entry has not been stored yet (it has no id). */
    val isNew: Boolean get() = entry.entryId == null

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        entry.writeToParcel(out, flags)
        // A leading int says whether a category follows. 0 means null and nothing more is written
        // for it; 1 means the category's fields come next.
        if (category == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            category.writeToParcel(out, flags)
        }
        out.writeInt(if (inCategorizationFlow) 1 else 0)
        out.writeString(transitionName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LogbookDetailsArgs> {
            override fun createFromParcel(parcel: Parcel): LogbookDetailsArgs = LogbookDetailsArgs(
                Entry.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<LogbookDetailsArgs?> = arrayOfNulls(size)
        }
    }
}
