/*
 * Carries a vehicle's vin, id and name across Android Parcels; writeToParcel writes the three
 * strings and Creator rebuilds the object from them.
 */
package com.melbevan.weldevex.lib.model.evtaLia

import android.os.Parcel
import android.os.Parcelable

data class EvtaLiaVehicle(val vin: String, val vehicleId: String, val vehicleName: String): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vin)
        parcel.writeString(vehicleId)
        parcel.writeString(vehicleName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<EvtaLiaVehicle> {
        override fun createFromParcel(parcel: Parcel): EvtaLiaVehicle =
            EvtaLiaVehicle(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int): Array<EvtaLiaVehicle?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which the Parcelable mechanism looks up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EvtaLiaVehicle> = Creator()
    }
}
