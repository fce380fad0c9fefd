/*
 * Carries a checklist section, with its ordered questions, across an Android Parcel and rebuilds
 * it. writeToParcel writes id, position, title, question count, then each question through its own
 * writer; Creator.createFromParcel reads back in exactly that order, so any field added to one
 * side must be added at the same point on the other.
 */
package com.melbevan.weldevex.lib.model.checklist

import android.os.Parcel
import android.os.Parcelable

data class ChecklistSection(
    val sectionID: Int,
    val position: Int,
    val sectionTitle: String,
    val sectionQuestions: List<ChecklistSectionQuestion>
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeInt(sectionID)
        parcel.writeInt(position)
        parcel.writeString(sectionTitle)
        // The question count precedes the questions so the reader can size the list
        parcel.writeInt(sectionQuestions.size)
        sectionQuestions.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChecklistSection> {
        override fun createFromParcel(parcel: Parcel): ChecklistSection {
            val sectionID = parcel.readInt()
            val position = parcel.readInt()
            // The title was written from a non-null String, so a null here means the parcel is out
            // of step.
            val sectionTitle = parcel.readString()!!
            val size = parcel.readInt()
            val sectionQuestions = ArrayList<ChecklistSectionQuestion>(size)
            for (i in 0 until size) {
                // Each question reads only its own fields, leaving the parcel at the next
                // question.
                sectionQuestions.add(ChecklistSectionQuestion.CREATOR.createFromParcel(parcel))
            }
            return ChecklistSection(sectionID, position, sectionTitle, sectionQuestions)
        }

        override fun newArray(size: Int): Array<ChecklistSection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChecklistSection> = Creator()
    }
}
