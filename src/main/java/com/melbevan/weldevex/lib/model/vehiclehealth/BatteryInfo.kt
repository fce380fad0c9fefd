/*
 * Holds battery level and remaining range, each with a unit string, where level and range may be
 * null. Parcelling writes a 0 or 1 presence flag before each nullable number so CREATOR knows
 * whether a value follows.
 */
package com.melbevan.weldevex.lib.model.vehiclehealth

import android.os.Parcel
import android.os.Parcelable

data class BatteryInfo(
    val level: Int?,
    val levelUnit: String,
    val rangeRemaining: Double?,
    val rangeRemainingUnit: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BatteryInfo> {
        override fun createFromParcel(parcel: Parcel) =
            with(parcel) {
                // Any nonzero flag means a value follows; for example, level 80 is written as 1
                // then 80, and a null level as just 0.
                val levelNonNull = readInt() != 0
                val level = if (levelNonNull) readInt() else null

                val levelUnit = readString()!!

                val rangeRemainingNonNull = readInt() != 0
                val rangeRemaining = if (rangeRemainingNonNull) readDouble() else null

                val rangeRemainingUnit = readString()!!

                BatteryInfo(
                    level,
                    levelUnit,
                    rangeRemaining,
                    rangeRemainingUnit
                )
            }

        override fun newArray(size: Int): Array<BatteryInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            // Flag order and value types here must mirror createFromParcel, or every later field
            // is read from the wrong position.
            if (level == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(level)
            }
            writeString(levelUnit)
            if (rangeRemaining == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(rangeRemaining)
            }
            writeString(rangeRemainingUnit)
        }
    }
}
