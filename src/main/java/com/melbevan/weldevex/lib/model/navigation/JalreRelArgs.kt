/*
 * Packs a vehicle id and an optional JalreRel into a Parcel, writing the id, then a presence flag
 * and the payload, which createFromParcel reads back in that same order.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRel

data class JalreRelArgs(
    val vehicleId: String = "",
    val jalreRel: JalreRel?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehicleId)
        // A presence flag precedes the optional JalreRel payload.
        jalreRel?.let {
            parcel.writeInt(1)
            jalreRel.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<JalreRelArgs> {
        override fun createFromParcel(parcel: Parcel): JalreRelArgs {
            // The non-null assertion holds for parcels from writeToParcel, which always writes a
            // non-null vehicleId.
            val vehicleId = parcel.readString()!!
            // Flag 0 means no payload follows, while any other value reads JalreRel from the
            // current parcel position.
            val jalreRel = if (parcel.readInt() == 0) {
                null
            } else {
                JalreRel.CREATOR.createFromParcel(parcel)
            }
            return JalreRelArgs(
                vehicleId = vehicleId,
                jalreRel = jalreRel
            )
        }

        override fun newArray(size: Int): Array<JalreRelArgs?> {
            return arrayOfNulls(size)
        }
    }

}
