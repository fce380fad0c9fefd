/*
 * Moves an enabled flag, an optional level, an optional remaining range, their unit strings and an
 * Indicators value through Android Parcels. writeToParcel and createFromParcel must handle the
 * fields in the same order, with each nullable number preceded by an int presence marker.
 */
package com.melbevan.weldevex.lib.model.vehiclehealth

import android.os.Parcel
import android.os.Parcelable

data class JalreRel(val enabled: Boolean, val level: Int?, val levelUnit: String, val rangeRemaining: Double?, val rangeRemainingUnit: String, val indicators: Indicators) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (this.enabled) 1 else 0)
        // A lone 0 encodes null. Otherwise a 1 is followed by the value, so level 42 is written as
        // 1 then 42.
        if (this.level == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.level)
        }
        parcel.writeString(this.levelUnit)
        if (this.rangeRemaining == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(this.rangeRemaining)
        }
        parcel.writeString(this.rangeRemainingUnit)
        // Indicators writes into the same parcel, so it has to stay last to match the read order.
        this.indicators.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<JalreRel> {
        override fun createFromParcel(parcel: Parcel): JalreRel {
            var enabled = parcel.readInt() != 0
            var level = if (parcel.readInt() == 0) null else Integer.valueOf(parcel.readInt())
            var levelUnit = parcel.readString()!!
            var rangeRemaining = if (parcel.readInt() == 0) null else java.lang.Double.valueOf(parcel.readDouble())
            // Kotlin evaluates arguments left to right, so the range unit string is read before
            // Indicators, matching the write order.
            return JalreRel(enabled, level, levelUnit, rangeRemaining, parcel.readString()!!, Indicators.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<JalreRel?> {
            return arrayOfNulls(size)
        }
    }
}
