/*
 * Turns a request timestamp and its matched Location list into an Android Parcel and back. The
 * writer emits the timestamp, then the list size, then each Location in order, and CREATOR reads
 * them in that same order, so both sides must change together.
 */
package com.melbevan.weldevex.lib.model.logbook

import android.os.Parcel
import android.os.Parcelable

data class FindAddressResponse(val requestDateTime: String, val matchedLocations: List<Location>) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(requestDateTime)
            // Locations are written as a count followed by each entry
            writeInt(matchedLocations.size)
            for (location in matchedLocations) {
                location.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FindAddressResponse> = object : Parcelable.Creator<FindAddressResponse> {
            override fun createFromParcel(parcel: Parcel): FindAddressResponse {
                // The non-null assertion throws if a null string was written here.
                val requestDateTime = parcel.readString()!!
                val count = parcel.readInt()
                // Caps the count at the bytes remaining, so 500 with 200 bytes left fails before
                // allocating.
                require(count >= 0 && count <= parcel.dataAvail()) { "Invalid location count: $count" }
                val matchedLocations = ArrayList<Location>(count)
                var index = 0
                while (index < count) {
                    matchedLocations.add(Location.CREATOR.createFromParcel(parcel))
                    index++
                }
                return FindAddressResponse(
                    requestDateTime,
                    matchedLocations
                )
            }

            override fun newArray(size: Int): Array<FindAddressResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
