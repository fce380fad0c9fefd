/*
 * Turns logbook navigation arguments (a trip id, an optional clicked field, an address and an
 * optional position) into an Android Parcel and back. writeToParcel puts an int flag before each
 * optional value, 0 for null or 1 followed by the value, and Creator reads everything in that same
 * order.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.weldevex.lib.model.logbook.Position
import kotlinx.parcelize.parcelableCreator

data class LogbookArgs(
    val tripId: String,
    val lastClickedField: LastClickedField? = null,
    val address: String = "",
    val coordinate: Position? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tripId)
        if (lastClickedField == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum goes in by name and is read back with valueOf, so renaming a constant makes
            // older parcels fail to read.
            parcel.writeString(lastClickedField.name)
        }
        parcel.writeString(address)
        if (coordinate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Position writes its own fields in place, and the Creator reads them with Position's
            // parcelize creator.
            coordinate.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<LogbookArgs> {
        // Reads fields in the same order writeToParcel writes them; a 0 flag marks a null optional value
        override fun createFromParcel(parcel: Parcel): LogbookArgs =
            LogbookArgs(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else { LastClickedField.valueOf(parcel.readString()!!) },
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else { parcelableCreator<Position>().createFromParcel(parcel) }
            )

        override fun newArray(size: Int): Array<LogbookArgs?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * The Parcelable framework needs CREATOR as a real static field, which JvmField provides.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LogbookArgs> = Creator()
    }
}
