/*
 * Carries one vehicle search result as nine non-null strings, including a searchTerm. It converts
 * to and from an Android Parcel by position, with no field tags, in constructor order.
 */
package com.melbevan.weldevex.lib.model.association.vehiclesearch

import android.os.Parcel
import android.os.Parcelable

data class VehicleResults(
    val searchTerm: String,
    val fuelType: String,
    val licensePlate: String,
    val make: String,
    val model: String,
    val name: String,
    val vehicleId: String,
    val vin: String,
    val year: String
) : Parcelable {

    /**
     * This write order defines the layout. createFromParcel reads by position, so any reordered,
     * added or removed field must be changed there too, or later fields shift into the wrong
     * properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(searchTerm)
        out.writeString(fuelType)
        out.writeString(licensePlate)
        out.writeString(make)
        out.writeString(model)
        out.writeString(name)
        out.writeString(vehicleId)
        out.writeString(vin)
        out.writeString(year)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleResults> {
        /**
         * Each readString()!! fills the next constructor parameter in declaration order. A null
         * string in the parcel throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            VehicleResults(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!
            )
        }

        override fun newArray(size: Int): Array<VehicleResults?> {
            return arrayOfNulls(size)
        }
    }

}
