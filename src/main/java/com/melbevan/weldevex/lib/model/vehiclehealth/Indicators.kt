/*
 * Wraps an optional indicator value and carries it through an Android Parcel as a presence flag
 * followed by the enum name.
 */
package com.melbevan.weldevex.lib.model.vehiclehealth

import android.os.Parcel
import android.os.Parcelable

data class Indicators (
    val status: JalreRelIndicator?
) : Parcelable {

    /**
     * A leading 0 yields null. Otherwise the enum name follows, and valueOf throws if it matches
     * no constant.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0)
            null
        else
            JalreRelIndicator.valueOf(parcel.readString()!!)
    )

    /**
     * Must match the constructor's read order: the flag first, then the name only when the flag is
     * 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Indicators> {
        override fun createFromParcel(parcel: Parcel): Indicators {
            return Indicators(parcel)
        }

        override fun newArray(size: Int): Array<Indicators?> {
            return arrayOfNulls(size)
        }
    }
}
