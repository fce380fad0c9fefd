/*
 * Packs one vehicle's identity, fuel type, metrics, optional location and segment id into an
 * Android Parcel and rebuilds it. The Creator reads fields in exactly the order writeToParcel
 * writes them, so both must change together.
 */
package com.melbevan.weldevex.lib.model.vehiclehealth

import android.os.Parcel
import android.os.Parcelable

data class VehicleInfo(
        val vin: String,
        val vehicleId: String,
        val vehicleName: String,
        val fuelType: FuelType,
        val metrics: Metrics,
        val location: Location?,
        val segmentId: String
) : Parcelable {

    class Creator : Parcelable.Creator<VehicleInfo> {
        override fun createFromParcel(parcel: Parcel): VehicleInfo {
            // A null string for any required field throws at the !!, and an unrecognised fuel type
            // name makes valueOf throw.
            return VehicleInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    FuelType.valueOf(parcel.readString()!!),
                    Metrics.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VehicleInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vin)
        parcel.writeString(vehicleId)
        parcel.writeString(vehicleName)
        parcel.writeString(fuelType.name)
        metrics.writeToParcel(parcel, flags)
        // A 0 flag means null and nothing follows. A 1 means a Location follows, which is what
        // createFromParcel checks before reading one.
        parcel.writeInt(if (location == null) 0 else 1)
        location?.writeToParcel(parcel, flags)
        parcel.writeString(segmentId)
    }
}
