/*
 * Carries one logbook entry with its trips, per-trip user input and warning, and parcels it field
 * by field. Nullable values are written as a 0/1 presence flag followed by the value only when
 * present. Lists are written as a count followed by each element, and enums by their name.
 * createFromParcel reads them back in exactly that sequence.
 */
package com.melbevan.weldevex.lib.model.logbook

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.weldevex.lib.model.driversettings.DistanceUnit

data class Entry(
    val entryId: Long?,
    val classification: String?,
    val isEditable: Boolean,
    val warningMessage: String?,
    val warningType: LogbookWarningType?,
    val trips: List<Trip>,
    val tripsUserInput: List<TripUserInput>,
    val distanceUnit: DistanceUnit
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes only the flag 0, so the reader sees 0 and skips readLong; for id 42 the
        // parcel holds 1 then 42.
        if (entryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(entryId)
        }
        parcel.writeString(classification)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isEditable) 1 else 0)
        parcel.writeString(warningMessage)

        if (warningType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored by enum name, so LogbookWarningType.valueOf on read throws
            // IllegalArgumentException if the name matches no constant, for example after a
            // constant is renamed.
            parcel.writeString(warningType.name)
        }

        parcel.writeInt(trips.size)
        trips.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(tripsUserInput.size)
        tripsUserInput.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeString(distanceUnit.name)
    }

    companion object CREATOR : Parcelable.Creator<Entry> {
        override fun createFromParcel(parcel: Parcel): Entry {
            return Entry(
                entryId = if (parcel.readInt() == 0) null else parcel.readLong(),
                classification = parcel.readString(),
                isEditable = parcel.readInt().let { it != 0 },
                warningMessage = parcel.readString(),
                warningType = if (parcel.readInt() != 0) LogbookWarningType.valueOf(parcel.readString()!!) else null,
                trips = parcel.readInt().let { size ->
                    MutableList(size) { Trip.CREATOR.createFromParcel(parcel) }
                },
                tripsUserInput = parcel.readInt().let { size ->
                    MutableList(size) { TripUserInput.CREATOR.createFromParcel(parcel) }
                },
                distanceUnit = DistanceUnit.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Entry?> {
            return arrayOfNulls(size)
        }
    }
}
