/*
 * Pairs an address string with a Position and makes the pair Parcelable: writeToParcel writes the
 * string and then the Position, and CREATOR reads them back in that same order.
 */
package com.melbevan.weldevex.lib.model.logbook

import android.os.Parcel
import android.os.Parcelable
import app.registry.u13a5u459
import app.registry.u1d7
import kotlinx.parcelize.parcelableCreator

data class Location(
    val matchingAddress: String,
    val coordinate: Position
) : Parcelable {
    /**
     * With limit 2 there are at most two entries: the text before the first separator and
     * everything after it; an address without the separator gives a one-entry list.
     */
    val displayAddress: List<String> = matchingAddress.split(
        u13a5u459.___21("", (u1d7.љ() xor 0xffff9ab9.toInt()).toShort()),
        limit = 2
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(matchingAddress)
        coordinate.writeToParcel(this, flags)
    }
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Location> {
        /**
         * The `!!` throws if the parcel holds a null string at this spot.
         */
        override fun createFromParcel(parcel: Parcel): Location = Location(parcel.readString()!!, parcelableCreator<Position>().createFromParcel(parcel))

        override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
    }
}
