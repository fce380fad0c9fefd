/*
 * Carries a vehicle-health record with an optional oil level and an indicator enum, and turns it
 * into and out of an Android Parcel; CREATOR rebuilds it through the Parcel constructor, which
 * must read fields in the same order writeToParcel writes them.
 */
package com.melbevan.weldevex.lib.model.vehiclehealth

import android.os.Parcel
import android.os.Parcelable

data class MimeDex(
    val enabled: Boolean,
    val oilLevel: Int?,
    val indicatorLevel: MimeDexIndicator,
    val alertNow: Int,
    val alertSoon: Int
) : Parcelable {
    /**
     * Oil level reads a presence flag first: a written 0 gives null with no further read, while a
     * written 1 then 42 gives 42.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        MimeDexIndicator.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        // A null oil level is written as a single 0; otherwise a 1 flag precedes the value
        if (oilLevel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(oilLevel)
        }
        // The indicator is stored by name, so the reader's valueOf needs a constant with that
        // exact name.
        parcel.writeString(indicatorLevel.name)
        parcel.writeInt(alertNow)
        parcel.writeInt(alertSoon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MimeDex> {
        override fun createFromParcel(parcel: Parcel): MimeDex {
            return MimeDex(parcel)
        }

        override fun newArray(size: Int): Array<MimeDex?> {
            return arrayOfNulls(size)
        }
    }
}
