package com.melbevan.weldevex.lib.model.checklist

import android.os.Parcel
import android.os.Parcelable

/**
 * An extra question asked when a checklist question fails.
 */
data class ChecklistSectionQuestionFailExtraQuestionSet (

    val questionID : Int,
    val position : Int,
    val questionText : String,
    val answerType : String,
    val mandatory : Boolean,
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
        parcel.writeInt(if (mandatory) 1 else 0)
        parcel.writeString(questionCategory)
    }

    class Creator : Parcelable.Creator<ChecklistSectionQuestionFailExtraQuestionSet> {
        override fun createFromParcel(parcel: Parcel): ChecklistSectionQuestionFailExtraQuestionSet {
            return ChecklistSectionQuestionFailExtraQuestionSet(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChecklistSectionQuestionFailExtraQuestionSet?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChecklistSectionQuestionFailExtraQuestionSet> = Creator()
    }
}
