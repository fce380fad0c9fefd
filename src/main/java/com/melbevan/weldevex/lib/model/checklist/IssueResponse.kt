/*
 * Carries one answered checklist question (id, question text, chosen option, free text) across
 * Android components as a Parcelable.
 */
package com.melbevan.weldevex.lib.model.checklist

import android.os.Parcel
import android.os.Parcelable

data class IssueResponse(
        val questionId: Int,
        val questionText: String,
        val optionResponse: String,
        val textResponse: String
): Parcelable {
    companion object CREATOR : Parcelable.Creator<IssueResponse> {
        override fun createFromParcel(parcel: Parcel): IssueResponse {
            // Reads the int and the three strings in the exact order writeToParcel writes them;
            // the non-null assertions hold because every property is a non-null String.
            return IssueResponse(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IssueResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questionId)
        parcel.writeString(questionText)
        parcel.writeString(optionResponse)
        parcel.writeString(textResponse)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }
}
