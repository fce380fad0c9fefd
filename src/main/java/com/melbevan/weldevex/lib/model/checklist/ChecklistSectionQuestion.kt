/*
 * Moves one checklist question, including its list of fail follow-up sets, through an Android
 * Parcel. writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads
 * them back in that same order, so adding or reordering a field means changing both together.
 */
package com.melbevan.weldevex.lib.model.checklist

import android.os.Parcel
import android.os.Parcelable

data class ChecklistSectionQuestion (

    val questionID : Int,
    val position : Int,
    val questionText : String,
    val answerType : String,
    val mandatory : Boolean,
    val vehicleItem : String,
    val failExtraQuestionSet : List<ChecklistSectionQuestionFailExtraQuestionSet>,
    val questionCategory : String
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questionID)
        parcel.writeInt(position)
        parcel.writeString(questionText)
        parcel.writeString(answerType)
        // Stored as 1 or 0; the reader treats any non-zero value as true.
        parcel.writeInt(if (mandatory) 1 else 0)
        parcel.writeString(vehicleItem)
        // List is written as its size followed by each element
        parcel.writeInt(failExtraQuestionSet.size)
        for (item in failExtraQuestionSet) {
            // Elements are written inline, so the element's own CREATOR must consume exactly these
            // bytes before questionCategory is read.
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(questionCategory)
    }

    class Creator : Parcelable.Creator<ChecklistSectionQuestion> {
        override fun createFromParcel(parcel: Parcel): ChecklistSectionQuestion {
            val questionID = parcel.readInt()
            val position = parcel.readInt()
            // The non-null assertion throws if this slot holds a null string.
            val questionText = parcel.readString()!!
            val answerType = parcel.readString()!!
            val mandatory = parcel.readInt() != 0
            val vehicleItem = parcel.readString()!!
            // The count sets both the list capacity and the number of element reads; a size of 2
            // reads two elements, then questionCategory.
            val size = parcel.readInt()
            val failExtraQuestionSet = ArrayList<ChecklistSectionQuestionFailExtraQuestionSet>(size)
            var index = 0
            while (index != size) {
                failExtraQuestionSet.add(ChecklistSectionQuestionFailExtraQuestionSet.CREATOR.createFromParcel(parcel))
                index++
            }
            val questionCategory = parcel.readString()!!
            return ChecklistSectionQuestion(
                questionID,
                position,
                questionText,
                answerType,
                mandatory,
                vehicleItem,
                failExtraQuestionSet,
                questionCategory
            )
        }

        override fun newArray(size: Int): Array<ChecklistSectionQuestion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, the name the Parcelable framework looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ChecklistSectionQuestion> = Creator()
    }
}
