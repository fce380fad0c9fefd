/*
 * Carries a vehicle's identity fields and an optional subscription type between Android components
 * as a Parcelable. writeToParcel writes the fields in a fixed order and the Creator reads them
 * back in that same order, so both must change together.
 */
package com.melbevan.weldevex.lib.model.vehicle

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType

data class Vehicle(
    val vin: String,
    val id: String,
    val name: String,
    val model: String,
    val year: String,
    val segmentId: String?,
    val subscriptionType: SubscriptionType? = null
) : Parcelable {

    class Creator : Parcelable.Creator<Vehicle> {
        override fun createFromParcel(parcel: Parcel): Vehicle {
            // The non-null fields are read with !!, so a null string in those slots throws. The
            // subscription type's name is read only after a 1 flag.
            return Vehicle(
                vin = parcel.readString()!!,
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                model = parcel.readString()!!,
                year = parcel.readString()!!,
                segmentId = parcel.readString(),
                subscriptionType = if (parcel.readInt() == 0) null else SubscriptionType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<Vehicle?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android looks up when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Vehicle> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(vin)
            writeString(id)
            writeString(name)
            writeString(model)
            writeString(year)
            // segmentId may be null, and the Creator reads it without a check.
            writeString(segmentId)
            // A leading 1 marks a present subscription type, 0 marks null
            subscriptionType?.let {
                writeInt(1)
                writeString(it.name)
            } ?: writeInt(0)
        }

    }
}
