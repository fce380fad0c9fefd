/*
 * Carries a date range plus vehicle details through Android parcels. writeToParcel writes the two
 * date strings and then the nested details inline, and Creator reads them back in that same order.
 */
package com.melbevan.weldevex.lib.model.association

import android.os.Parcel
import android.os.Parcelable

data class BraleNiaInfo(val dateFrom: String,
                                  val dateTo: String,
                                  val details: VehicleDetails) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BraleNiaInfo> = Creator()
    }

    class Creator : Parcelable.Creator<BraleNiaInfo> {
        override fun createFromParcel(parcel: Parcel): BraleNiaInfo {
            // Reads must match the write order exactly. A null string makes the !! assertion
            // throw.
            return BraleNiaInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                VehicleDetails.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BraleNiaInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(dateFrom)
            writeString(dateTo)
            // Details are written inline, so createFromParcel rebuilds them from the bytes that
            // follow the dates.
            details.writeToParcel(parcel, flags)
        }
    }
}
