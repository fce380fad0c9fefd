/*
 * Carries a level and a remaining range, each with its unit string, so the data can be parsed from
 * JSON and passed between Android components. writeToParcel and createFromParcel must use the same
 * field order, with each nullable Int preceded by a presence flag.
 */
package com.melbevan.weldevex.lib.model.vehiclehealth

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Holds a level and a remaining range, each together with its unit.
 */

@JsonClass(generateAdapter = true)
@Keep
data class VehicleRangeLevelInfo(
    val level: Int?,
    val levelUnit: String,
    val rangeRemaining: Int?,
    val rangeRemainingUnit: String
) : Parcelable {

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // A 0 flag alone stands for null, while 1 is followed by the value, so a level of 42 is
        // written as 1 and then 42.
        if (level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(level)
        }
        parcel.writeString(levelUnit)
        if (rangeRemaining == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rangeRemaining)
        }
        parcel.writeString(rangeRemainingUnit)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<VehicleRangeLevelInfo> {
        /**
         * Reads the fields in the order they were written, so a field read out of place would
         * shift every value that comes after it.
         */
        override fun createFromParcel(parcel: Parcel) = VehicleRangeLevelInfo(
            if (parcel.readInt() ==
                0
            ) {
                null
            } else {
                parcel.readInt()
            },
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<VehicleRangeLevelInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleRangeLevelInfo> = Creator()
    }
}
