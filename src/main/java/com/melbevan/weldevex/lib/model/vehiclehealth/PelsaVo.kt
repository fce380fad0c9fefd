/*
 * Holds one tyre reading (a value with its unit string, a tyre position and an indicator flag) and
 * carries it through Android Parcels. writeToParcel and Creator.createFromParcel must keep the
 * same field order: a double, the unit string, the position's enum name, then the flag as an int.
 */
package com.melbevan.weldevex.lib.model.vehiclehealth

import android.os.Parcel
import android.os.Parcelable

data class PelsaVo(
    val value: Double,
    val pelsaVoUnits: String,
    val tyrePosition: TyrePosition,
    val isPelsaVoIndicatorOn: Boolean
) : Parcelable {
    val pelsaVoValue: Double get() = value
    val pelsaVoUnit: String get() = pelsaVoUnits
    /** The indicator lamp's colour: yellow while the indicator is on, none otherwise. */
    val pelsaVoIndicatorColor: String? get() = if (isPelsaVoIndicatorOn) LAMPCOLOUR_YELLOW else null

    companion object {
        const val LAMPCOLOUR_YELLOW = "YELLOW"
        const val LAMPCOLOUR_RED = "RED"

        @JvmField
        val CREATOR: Parcelable.Creator<PelsaVo> = Creator()
    }

    class Creator : Parcelable.Creator<PelsaVo> {
        /**
         * Reads fields in write order; valueOf throws if the stored name matches no TyrePosition
         * constant.
         */
        override fun createFromParcel(parcel: Parcel): PelsaVo =
            PelsaVo(
                parcel.readDouble(),
                parcel.readString()!!,
                TyrePosition.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<PelsaVo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(value)
        dest.writeString(pelsaVoUnits)
        dest.writeString(tyrePosition.name)
        // The flag goes out as 1 or 0; createFromParcel treats any nonzero int as on.
        dest.writeInt((if (isPelsaVoIndicatorOn) 1 else 0))
    }
}
