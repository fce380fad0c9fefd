/*
 * Carries six integer counts across Android Parcel boundaries, writing them in declaration order
 * and rebuilding them in that order through CREATOR.
 */
package com.melbevan.weldevex.lib.model.fleet

import android.os.Parcel
import android.os.Parcelable

data class AlveRioStatus(
    val actionNow: Int,
    val actionSoon: Int,
    val goodToGo: Int,
    val offTheRoad: Int,
    val overdue: Int,
    val total: Int
): Parcelable {

    /**
     * The write order must match the reads in createFromParcel, or counts land in the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(actionNow)
        parcel.writeInt(actionSoon)
        parcel.writeInt(goodToGo)
        parcel.writeInt(offTheRoad)
        parcel.writeInt(overdue)
        parcel.writeInt(total)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AlveRioStatus> {
        /**
         * The reads are positional, so each readInt fills the constructor parameter in the order
         * writeToParcel wrote it.
         */
        override fun createFromParcel(parcel: Parcel): AlveRioStatus =
            AlveRioStatus(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<AlveRioStatus?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlveRioStatus> = Creator()
    }
}
