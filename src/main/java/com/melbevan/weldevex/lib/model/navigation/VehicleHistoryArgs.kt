/*
 * Carries the vehicle history list and two entry-point flags between screens as a Parcelable,
 * writing a count-prefixed list and then the flags, which Creator reads back in the same order.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.weldevex.lib.model.association.BraleNiaInfo

data class VehicleHistoryArgs(
    val braleNiaInfoHistory: List<BraleNiaInfo> = emptyList(),
    val comingFromSplash: Boolean = false,
    val comingFromVehicleHealth: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so that createFromParcel knows how many entries to read.
        dest.writeInt(braleNiaInfoHistory.size)
        braleNiaInfoHistory.forEach { it.writeToParcel(dest, flags) }
        // Booleans are stored as 1 or 0 and read back as nonzero checks.
        dest.writeInt(if (comingFromSplash) 1 else 0)
        dest.writeInt(if (comingFromVehicleHealth) 1 else 0)
    }

    class Creator : Parcelable.Creator<VehicleHistoryArgs> {

        override fun createFromParcel(source: Parcel): VehicleHistoryArgs =
            VehicleHistoryArgs(
                List(source.readInt()) {
                    BraleNiaInfo.CREATOR.createFromParcel(source)
                },
                source.readInt() != 0,
                source.readInt() != 0)

        override fun newArray(size: Int): Array<VehicleHistoryArgs?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, where Android looks for a Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleHistoryArgs> = Creator()

        fun init(): VehicleHistoryArgs = VehicleHistoryArgs()
    }
}
