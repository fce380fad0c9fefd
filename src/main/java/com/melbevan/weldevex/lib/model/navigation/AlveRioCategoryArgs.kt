/*
 * Carries one chosen vehicle health category as a Parcelable navigation argument. The write and
 * read sides must stay symmetric, with exactly one string per instance.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory

data class AlveRioCategoryArgs(val selectedVehicleHealthCategory: VehicleHealthCategory) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum constant's name is stored rather than its ordinal, so reordering the constants
        // keeps old parcels readable.
        parcel.writeString(selectedVehicleHealthCategory.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlveRioCategoryArgs> {
            override fun createFromParcel(parcel: Parcel): AlveRioCategoryArgs {
                // A null string fails at the non-null assertion, and a name with no matching
                // constant makes valueOf throw IllegalArgumentException.
                return AlveRioCategoryArgs(VehicleHealthCategory.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<AlveRioCategoryArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
