/*
 * Carries one notification preference (per message type, channel toggles, optional low-range
 * threshold and unit) across Android Parcel boundaries. writeToParcel writes the fields in a fixed
 * order, and Creator.createFromParcel reads them back in that same order, so the two must change
 * together. Booleans travel as ints, 1 for true and 0 for false. Each nullable field is preceded
 * by a 1/0 presence flag.
 */
package com.melbevan.weldevex.lib.model.notificationSetting

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.weldevex.lib.model.evtaLia.MessageType
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit

/**
 * Data Class holding NotificationSetting detail.
 */
data class NotificationSetting(
    val type: MessageType,
    val title: String,
    val description: String,
    val inAppEnabled: Boolean,
    val smsEnabled: Boolean,
    val emailEnabled: Boolean,
    val pushNotificationEnabled: Boolean,
    val lowRangeThreshold: Double?,
    val lowRangeThresholdUnit: DistanceUnit?
) : Parcelable {

    class Creator : Parcelable.Creator<NotificationSetting> {
        override fun createFromParcel(parcel: Parcel): NotificationSetting {
            // Title and description are asserted non-null, so a parcel holding null there throws.
            // The unit's valueOf throws if the stored name matches no DistanceUnit constant.
            return NotificationSetting(
                type = MessageType.CREATOR.createFromParcel(parcel),
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                inAppEnabled = parcel.readInt() != 0,
                smsEnabled = parcel.readInt() != 0,
                emailEnabled = parcel.readInt() != 0,
                pushNotificationEnabled = parcel.readInt() != 0,
                lowRangeThreshold = if (parcel.readInt() == 0) null else parcel.readDouble(),
                lowRangeThresholdUnit = if (parcel.readInt() == 0) null else DistanceUnit.valueOf(parcel.readString()!!)
            );
        }

        override fun newArray(size: Int): Array<NotificationSetting?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationSetting> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        type.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(if (inAppEnabled) 1 else 0)
        parcel.writeInt(if (smsEnabled) 1 else 0)
        parcel.writeInt(if (emailEnabled) 1 else 0)
        parcel.writeInt(if (pushNotificationEnabled) 1 else 0)
        // A threshold of 5.0 writes 1 and then 5.0. A null threshold writes only 0, and the reader
        // then skips the double.
        lowRangeThreshold?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: run {
            parcel.writeInt(0)
        }
        // The unit is stored by enum name so the reader can restore it with valueOf.
        lowRangeThresholdUnit?.let {
            parcel.writeInt(1)
            parcel.writeString(lowRangeThresholdUnit.name)
        } ?: run {
            parcel.writeInt(0)
        }
    }
}
