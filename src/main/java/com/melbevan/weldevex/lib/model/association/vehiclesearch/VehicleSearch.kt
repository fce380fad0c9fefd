/*
 * Represents a page of VehicleResults with an optional nextPageNumber. It is parcelled as a
 * presence flag, the page number when present, a count, and then each result in order.
 * createFromParcel reads the same layout, so the two methods must change together.
 */
package com.melbevan.weldevex.lib.model.association.vehiclesearch

import android.os.Parcel
import android.os.Parcelable

data class VehicleSearch(val nextPageNumber: Int?, val vehicleResults: List<VehicleResults>) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // writeInt cannot carry null, so a leading flag marks whether a page number follows. For
        // example, null writes 0 alone, and page 3 writes 1 and then 3.
        nextPageNumber?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        writeInt(vehicleResults.size)
        vehicleResults.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleSearch> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            VehicleSearch(
                nextPageNumber = if (readInt() == 0) null else readInt(),
                vehicleResults = readInt().let { size ->
                    val result = ArrayList<VehicleResults>(size)
                    // Reads exactly the written count of results, so a size of 0 gives an empty
                    // list.
                    for (index in 0 until size) {
                        result.add(VehicleResults.createFromParcel(parcel))
                    }
                    result
                }
            )
        }

        override fun newArray(size: Int): Array<VehicleSearch?> {
            return arrayOfNulls(size)
        }
    }

}
