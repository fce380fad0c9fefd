package com.melbevan.weldevex.lib.model.evtaLia

import android.os.Parcel
import android.os.Parcelable

/**
 * Type of a message-centre notification; type is the value the notification carries.
 * Callers group the entries by ordinal, so the order of the first entries is fixed. A hidden
 * type gets no card in the message list.
 */
enum class MessageType(val type: String, val hidden: Boolean = false) : Parcelable {
    IMPACT("Impact"),
    SPEEDING_OVER_THRESHOLD("SpeedingOverThreshold"),
    SPEEDING_OVER_POSTED("SpeedingOverPosted"),
    SEAT_BELT_VIOLATION("SeatBeltViolation"),
    TYRE_PRESSURE("TirePressure"),
    SAFETY_RECALLS("SafetyRecalls"),
    SERVICE_RULES("ServiceRules"),
    LOW_CHARGE_12V_BATTERY("LowCharge12vBattery"),
    MISUSE("Misuse"),
    EXCESSIVE_IDLING("ExcessiveIdling"),
    LOW_RANGE("LowRange"),
    LOW_CHARGE("LowCharge"),
    CHARGE_FAULT("ChargeFault"),
    NOT_PLUGGED_IN("NotPluggedIn"),
    BILLING_INVOICE("BillingInvoice"),
    PAYMENT_CONFIRMATION("PaymentConfirmation"),
    PAYMENT_NOTIFICATION("PaymentNotification"),
    DRIVER_REIMBURSEMENT("DriverReimbursement"),
    DRIVER_ID_MODIFIED_NOTIFICATION("DriverIdModifiedNotification"),
    SECURITY_INCIDENT("SecurityIncident"),
    UNEXPECTED_LOCATION("UnexpectedLocation"),
    VEHICLE_MOVEMENT("VehicleMovement"),
    UNLOCK_CONFIRMATION("UnlockConfirmation"),
    TPMS_HIGH("TpmsHigh"),
    TPMS_LOW("TpmsLow"),
    REMOTE_START_READY("RemoteStartReady"),
    REMOTE_START("RemoteStart"),
    HILL_ASSIST("HillAssist"),
    IGNITION_LINE("IgnitionLine"),
    UNKNOWN_MESSAGE_TYPE("UnknownMessageType");

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageType> = object : Parcelable.Creator<MessageType> {
            override fun createFromParcel(parcel: Parcel): MessageType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<MessageType?> = arrayOfNulls(size)
        }
    }
}
