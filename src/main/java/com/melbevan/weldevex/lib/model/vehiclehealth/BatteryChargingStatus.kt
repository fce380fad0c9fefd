/*
 * Holds one battery charging snapshot (an optional status enum, a required output string and
 * optional minutes to full charge) and carries it across Android Parcels. writeToParcel and the
 * Parcel constructor must keep the same field order. Each nullable field is preceded by an int
 * flag, where 0 means null and 1 means a value follows.
 */
package com.melbevan.weldevex.lib.model.vehiclehealth

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.weldevex.lib.model.vehiclehealth.batteryCharging.BatteryChargingStatusEnum

data class BatteryChargingStatus (
    val status: BatteryChargingStatusEnum?,
    val currentOutput: String,
    val timeToFullChargeMins: Double?
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel wrote them. valueOf throws if the stored name
     * matches no enum constant.
     */
    constructor(parcel: Parcel) : this(
        status = if (parcel.readInt() == 0) {
            null
        } else {
            BatteryChargingStatusEnum.valueOf(parcel.readString()!!) },
        currentOutput = parcel.readString()!!,
        timeToFullChargeMins = if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }

        // Written with no presence flag because the field is non-null, so the reader expects a
        // string here.
        parcel.writeString(currentOutput)

        if (timeToFullChargeMins == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(timeToFullChargeMins)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the companion named CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<BatteryChargingStatus> {
        override fun createFromParcel(parcel: Parcel): BatteryChargingStatus {
            return BatteryChargingStatus(parcel)
        }

        override fun newArray(size: Int): Array<BatteryChargingStatus?> {
            return arrayOfNulls(size)
        }
    }

}
