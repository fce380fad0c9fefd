package com.melbevan.weldevex.lib.model.evtaLia

import android.os.Parcel
import android.os.Parcelable

/**
 * Payload of a message-centre notification, taken from the API payload: vins is a comma-separated
 * list of the VINs the message concerns, batteryVoltage the reported 12V battery voltage.
 */
data class MessagePayload(
    val vehicleName: String,
    val vin: String,
    val vehicleId: String,
    val companyId: String,
    val vins: String,
    val misuseRuleName: String,
    val tirePressureLow: String,
    val batteryVoltage: Float
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vehicleName)
        parcel.writeString(vin)
        parcel.writeString(vehicleId)
        parcel.writeString(companyId)
        parcel.writeString(vins)
        parcel.writeString(misuseRuleName)
        parcel.writeString(tirePressureLow)
        parcel.writeFloat(batteryVoltage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MessagePayload> {
            override fun createFromParcel(parcel: Parcel): MessagePayload {
                return MessagePayload(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<MessagePayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
