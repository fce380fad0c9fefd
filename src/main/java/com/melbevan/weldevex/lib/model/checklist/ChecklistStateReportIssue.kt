/*
 * Holds one checklist answer that was raised as an issue, and lets Android pass it between
 * components by flattening it into a Parcel. writeToParcel writes the fields in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so adding or reordering a field
 * means changing both. The Boolean travels as a 0/1 int, and the image list travels as a count
 * followed by each image's data.
 */
package com.melbevan.weldevex.lib.model.checklist

import android.os.Parcel
import android.os.Parcelable

data class ChecklistStateReportIssue(
    val parentQuestionId: Int,
    val isParentQuestionOtherType: Boolean,
    val questionID: Int,
    val position: Int,
    val questionText: String,
    val answerType: String,
    val answer: String,
    val issueId: Int,
    val existingIssueId: Int,
    val issueState: IssueState,
    val images: List<ImageInfo>,
    val clientReference: String
) : Parcelable {

    /**
     * True only when existingIssueId is 0, for example 0 gives true and 42 gives false.
     */
    val isNonExistingIssue: Boolean
        get() = existingIssueId == 0

    class Creator : Parcelable.Creator<ChecklistStateReportIssue> {
        override fun createFromParcel(parcel: Parcel): ChecklistStateReportIssue {
            // Each !! throws if the parcel holds null where a string or the issue state should be.
            return ChecklistStateReportIssue(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable<IssueState>(ChecklistStateReportIssue::class.java.classLoader)!!,
                // images are stored as a count followed by each image's own parcel data
                MutableList(parcel.readInt()) { ImageInfo.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChecklistStateReportIssue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChecklistStateReportIssue> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(parentQuestionId)
        // Written as 1 or 0 because the reader turns it back with readInt() != 0.
        parcel.writeInt(if (isParentQuestionOtherType) 1 else 0)
        parcel.writeInt(questionID)
        parcel.writeInt(position)
        parcel.writeString(questionText)
        parcel.writeString(answerType)
        parcel.writeString(answer)
        parcel.writeInt(issueId)
        parcel.writeInt(existingIssueId)
        parcel.writeParcelable(issueState, flags)
        // The count must come before the images because the reader sizes its list from it, so two
        // images are written as 2 and then two image records.
        parcel.writeInt(images.size)
        for (image in images) {
            image.writeToParcel(parcel, flags)
        }
        parcel.writeString(clientReference)
    }

}
