/*
 * Carries a vehicle's location plus segment, vehicle and driver identifiers between Android
 * components as a Parcelable, writing the fields in a fixed order and rebuilding them in that same
 * order.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.weldevex.lib.model.vehiclehealth.Location

data class VehicleLocationArgs (
    val location: Location,
    val segmentId: String,
    val vehicleId: String,
    val driverName: String

) : Parcelable{


    /**
     * createFromParcel reads in exactly this order, Location first and then the three strings, so
     * reordering either side would put values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        location.writeToParcel(parcel, flags)
        parcel.writeString(segmentId)
        parcel.writeString(vehicleId)
        parcel.writeString(driverName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleLocationArgs> {
        override fun createFromParcel(parcel: Parcel): VehicleLocationArgs {
            return VehicleLocationArgs(Location.CREATOR.createFromParcel(parcel),parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VehicleLocationArgs?> {
            return arrayOfNulls(size)
        }
    }

}
