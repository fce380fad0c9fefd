/*
 * Bundles an optional config, the associated vehicles and the logbook data, parcelling each part
 * through its own writer in a fixed order. That order is the config presence flag and config, then
 * the vehicle count and vehicles, then the data. createFromParcel reads the same order, so any
 * added field must be written and read at the same position.
 */
package com.melbevan.weldevex.lib.model.logbook

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.weldevex.lib.model.association.VehicleDetails

data class Logbook(
    val logbookConfig: LogbookConfig?,
    val vehicles: List<VehicleDetails>,
    val logbookData: LogbookData
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With no config only the flag 0 is written, and the reader returns null without consuming
        // any config bytes.
        if (logbookConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            logbookConfig.writeToParcel(parcel, flags)
        }
        parcel.writeInt(vehicles.size)
        vehicles.forEach { it.writeToParcel(parcel, flags) }
        logbookData.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Logbook> {
        override fun createFromParcel(parcel: Parcel): Logbook {
            return Logbook(
                logbookConfig = if (parcel.readInt() == 0) null else LogbookConfig.createFromParcel(parcel),
                vehicles = parcel.readInt().let { size ->
                    MutableList(size) { VehicleDetails.CREATOR.createFromParcel(parcel) }
                },
                logbookData = LogbookData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Logbook?> {
            return arrayOfNulls(size)
        }
    }
}
