/*
 * Describes one logbook input field (id, label, mandatory flag and input type) and moves it
 * through a Parcel. writeToParcel and CREATOR keep the same field order.
 */
package com.melbevan.weldevex.lib.model.logbook

import android.os.Parcel
import android.os.Parcelable

data class UserInput(
    val inputId: String,
    val inputLabel: String,
    val mandatory: Boolean,
    val type: LogbookInputType
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(inputId)
        out.writeString(inputLabel)
        // The Boolean is stored as an int, 1 for true and 0 for false. The reader treats any
        // non-zero value as true.
        out.writeInt(if (mandatory) 1 else 0)
        out.writeParcelable(type, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInput> {
            override fun createFromParcel(parcel: Parcel): UserInput = UserInput(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readParcelable<LogbookInputType>(UserInput::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<UserInput?> = arrayOfNulls(size)
        }
    }
}
