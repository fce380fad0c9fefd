/*
 * Passes an issue id and a selected image index between Android components as a Parcelable, using
 * the static CREATOR field that Android looks up by reflection to rebuild instances.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class EnlargedIssueImagesArgs(val issueId: String, val selectedImage: Int) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(issueId)
        parcel.writeInt(selectedImage)
    }

    class Creator : Parcelable.Creator<EnlargedIssueImagesArgs> {
        override fun createFromParcel(parcel: Parcel) = EnlargedIssueImagesArgs(parcel)
        override fun newArray(size: Int) = arrayOfNulls<EnlargedIssueImagesArgs>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnlargedIssueImagesArgs> = Creator()
    }

    /**
     * Reads string then int, the order writeToParcel writes them; a null string read throws.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt()
    )
}
