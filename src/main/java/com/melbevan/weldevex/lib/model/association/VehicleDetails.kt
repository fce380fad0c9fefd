/*
 * Holds one vehicle's identity and status fields, builds display strings for its registration and
 * model, and lets the object be sent through Android Parcels. The Parcel constructor must read
 * values in exactly the order writeToParcel writes them. CREATOR exposes a Creator that calls that
 * constructor.
 */
package com.melbevan.weldevex.lib.model.association

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType

data class VehicleDetails(
    val registrationNumber: String?,
    val vehicleId: String,
    val vehicleName: String?,
    val vehicleModel: String?,
    val vin: String,
    val vehicleYear: String?,
    val vehicleChecklistCompleted: Boolean,
    val unresolvedIssueCount: Int,
    val vehicleImage: VehicleImage?,
    val subscriptionType: SubscriptionType?
) : Parcelable {

    fun getFormattedVehicleRegistration(): String {
        // A null, empty or whitespace-only registration falls back to the VIN.
        return if (registrationNumber.isNullOrBlank()) vin else registrationNumber
    }

    fun getFormattedVehicleModel(): String {
        // The year is appended only when both parts are non-blank: model "Astra" with year "2019"
        // gives "Astra 2019", a null year gives "Astra", and a null model gives "".
        return if (vehicleModel.isNullOrBlank() || vehicleYear.isNullOrBlank()) {
            vehicleModel.orEmpty()
        } else {
            vehicleModel + " " + vehicleYear
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readParcelable<VehicleImage>(VehicleDetails::class.java.classLoader),
        if (parcel.readInt() == 0) null else SubscriptionType.valueOf(parcel.readString()!!)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(registrationNumber)
        parcel.writeString(vehicleId)
        parcel.writeString(vehicleName)
        parcel.writeString(vehicleModel)
        parcel.writeString(vin)
        parcel.writeString(vehicleYear)
        // Stored as 1 or 0; the constructor treats any nonzero value as true.
        parcel.writeInt(if (vehicleChecklistCompleted) 1 else 0)
        parcel.writeInt(unresolvedIssueCount)
        parcel.writeParcelable(vehicleImage, flags)
        if (subscriptionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(subscriptionType.name)
        }
    }

    class Creator : Parcelable.Creator<VehicleDetails> {
        override fun createFromParcel(parcel: Parcel): VehicleDetails {
            return VehicleDetails(parcel)
        }

        override fun newArray(size: Int): Array<VehicleDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleDetails> = Creator()
    }
}
