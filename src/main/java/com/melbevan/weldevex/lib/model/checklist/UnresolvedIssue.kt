/*
 * Moves one unresolved checklist issue between Android components through a Parcel: its ids,
 * texts, a yes/no response flag, issue responses and images. writeToParcel writes the fields in a
 * fixed order, and Creator.createFromParcel reads them back in that same order, so the two must
 * change together.
 */
package com.melbevan.weldevex.lib.model.checklist

import android.os.Parcel
import android.os.Parcelable

data class UnresolvedIssue(
    val templateId: Int,
    val sectionTitle: String,
    val questionId: Int,
    val questionText: String,
    val vehicleElement: String,
    val issueId: Int,
    val responseOption: Boolean,
    val issueResponses: List<IssueResponse>,
    val images: List<ImageResponse>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(templateId)
        parcel.writeString(sectionTitle)
        parcel.writeInt(questionId)
        parcel.writeString(questionText)
        parcel.writeString(vehicleElement)
        parcel.writeInt(issueId)
        // The flag is stored as 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (responseOption) 1 else 0)
        // Each list is written as its size followed by its elements
        parcel.writeInt(issueResponses.size)
        issueResponses.forEach {
            // Each element writes its fields inline with no class name, so it is read back
            // directly through IssueResponse.CREATOR.
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(images.size)
        images.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UnresolvedIssue> {
        override fun createFromParcel(parcel: Parcel): UnresolvedIssue {
            // The !! reads throw if a string field arrives as null.
            return UnresolvedIssue(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                mutableListOf<IssueResponse>().apply {
                    // The stored size sets how many records are read. A size of 2 reads two
                    // records, and 0 gives an empty list.
                    repeat(parcel.readInt()) {
                        add(IssueResponse.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<ImageResponse>().apply {
                    repeat(parcel.readInt()) {
                        add(ImageResponse.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<UnresolvedIssue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnresolvedIssue> = Creator()
    }
}
