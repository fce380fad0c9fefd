/*
 * Holds a category's id, label and user inputs and flattens them into an Android Parcel;
 * writeToParcel and createFromParcel must handle the same fields in the same order.
 */
package com.melbevan.weldevex.lib.model.logbook

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val id: String,
    val categoryLabel: String,
    val userInputs: List<UserInput>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(categoryLabel)
        // The count goes first so the reader knows how many UserInput records to rebuild; an empty
        // list writes 0 and reads back as an empty list.
        parcel.writeInt(userInputs.size)
        userInputs.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(
                id = parcel.readString()!!,
                categoryLabel = parcel.readString()!!,
                userInputs = parcel.readInt().let { size ->
                    MutableList(size) { UserInput.CREATOR.createFromParcel(parcel) }
                }
            )
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
