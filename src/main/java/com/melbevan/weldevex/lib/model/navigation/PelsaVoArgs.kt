/*
 * Carries a vehicle id and an optional list of PelsaVo items through an Android Parcel.
 * writeToParcel and the private constructor must use the same field order: the id string, then a 0
 * or 1 flag for the list, then its size and each element through PelsaVo's own parcel code.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable

import com.melbevan.weldevex.lib.model.vehiclehealth.PelsaVo

data class PelsaVoArgs(val vehicleId: String = "", val tyrePressures: List<PelsaVo>?) :
    Parcelable {

    // The list is written as a presence flag, then its size, then each element.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            // A 0 flag gives back null rather than an empty list, so null and empty stay distinct
            // after a round trip.
            null
        } else {
            val size = parcel.readInt()
            ArrayList<PelsaVo>(size).apply {
                repeat(size) {
                    add(PelsaVo.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehicleId)
        val list: List<PelsaVo>? = tyrePressures
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Android looks up this object by the name CREATOR when it rebuilds the class from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<PelsaVoArgs> {
        override fun createFromParcel(parcel: Parcel): PelsaVoArgs {
            return PelsaVoArgs(parcel)
        }

        override fun newArray(size: Int): Array<PelsaVoArgs?> {
            return arrayOfNulls(size)
        }
    }
}
