/*
 * Holds a vehicle's name, optional location, GDPR type, movement status, optional update
 * timestamp, vin and driver name, and converts them to and from an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor must read them back in that same
 * order. Android reaches the Creator through CREATOR to rebuild instances from a parcel.
 */
package com.melbevan.weldevex.feature.vehicle.location.base.model

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.model.vehiclehealth.Location
import com.melbevan.weldevex.lib.ui.model.MovementStatus

data class LocationInfo(
    val vehicleName: String,
    val location: Location?,
    val gdprType: GdprType,
    val movementStatus: MovementStatus,
    val lastUpdatedTimeStamp: String?,
    val vin: String,
    val driverName: String
) : Parcelable {
    /**
     * The reads must mirror writeToParcel's order exactly. Each !! throws if a non-null field
     * arrives as null, and valueOf throws on an enum name the enum no longer has.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(LocationInfo::class.java.classLoader),
        GdprType.valueOf(
            parcel.readString()!!
        ),
        MovementStatus.valueOf(
            parcel.readString()!!
        ),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehicleName)
        parcel.writeParcelable(location, flags)
        // Enums are written by name so that the Parcel constructor can restore them with valueOf.
        parcel.writeString(gdprType.name)
        parcel.writeString(movementStatus.name)
        parcel.writeString(lastUpdatedTimeStamp)
        parcel.writeString(vin)
        parcel.writeString(driverName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LocationInfo> {
        override fun createFromParcel(parcel: Parcel): LocationInfo {
            return LocationInfo(parcel)
        }

        override fun newArray(size: Int): Array<LocationInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationInfo> = Creator()
    }
}
