/*
 * Holds a logbook's entries with its distance unit and an optional next trip id. These are
 * parcelled as a presence-flagged id, the unit's enum name, then an entry count followed by each
 * Entry. Reading mirrors that order, so Entry's own layout sits nested inside this one.
 */
package com.melbevan.weldevex.lib.model.logbook

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.weldevex.lib.model.driversettings.DistanceUnit

data class LogbookData(
    val nextTripId: Long?,
    val distanceUnit: DistanceUnit,
    val entries: List<Entry>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (nextTripId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(nextTripId)
        }
        // DistanceUnit is restored with valueOf on this name, so a name the enum lacks makes
        // reading throw.
        parcel.writeString(distanceUnit.name)
        parcel.writeInt(entries.size)
        entries.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<LogbookData> {
        override fun createFromParcel(parcel: Parcel): LogbookData {
            return LogbookData(
                nextTripId = if (parcel.readInt() == 0) null else parcel.readLong(),
                distanceUnit = DistanceUnit.valueOf(parcel.readString()!!),
                entries = parcel.readInt().let { size ->
                    MutableList(size) { Entry.CREATOR.createFromParcel(parcel) }
                }
            )
        }

        override fun newArray(size: Int): Array<LogbookData?> {
            return arrayOfNulls(size)
        }
    }
}
