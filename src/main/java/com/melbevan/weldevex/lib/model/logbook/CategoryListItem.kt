/*
 * Two list row kinds: a category row pairs an Entry with its Category, and a header row carries
 * only an Entry. Each row parcels itself by handing off to the nested models' own writers and
 * CREATORs. No tag naming the subclass is written, so a reader must already know which CREATOR to
 * call.
 */
package com.melbevan.weldevex.lib.model.logbook

import android.os.Parcel
import android.os.Parcelable

sealed class CategoryListItem : Parcelable {
    data class CategoryItem(
        val entry: Entry,
        val category: Category
    ) : CategoryListItem() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Entry is written before Category, and createFromParcel reads them in that same
            // order; swapping either side would misalign every field after it.
            entry.writeToParcel(dest, flags)
            category.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<CategoryItem> {
            override fun createFromParcel(parcel: Parcel): CategoryItem =
                CategoryItem(
                    entry = Entry.CREATOR.createFromParcel(parcel),
                    category = Category.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<CategoryItem?> =
                arrayOfNulls(size)
        }
    }

    data class HeaderItem(val entry: Entry) : CategoryListItem() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            entry.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<HeaderItem> {
            override fun createFromParcel(parcel: Parcel): HeaderItem =
                HeaderItem(Entry.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<HeaderItem?> =
                arrayOfNulls(size)
        }
    }
}
