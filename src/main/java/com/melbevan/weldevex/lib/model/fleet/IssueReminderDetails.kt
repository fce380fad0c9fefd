/*
 * Holds a fleet issue reminder that Moshi can build from JSON and that Android can pass through a
 * Parcel. The parcel constructor must read fields in exactly the order writeToParcel writes them.
 * Each nullable double is preceded by a presence flag. The nested ServiceRuleReference writes and
 * reads its own fields inline in the same stream.
 */
package com.melbevan.weldevex.lib.model.fleet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IssueReminderDetails(
    val id: Int,
    val issue: String,
    val conditionTypeName: ConditionTypeName,
    val thresholdRemainder: Double?,
    val severityType: String,
    val thresholdValue: Double?,
    val thresholdValueUnit: String,
    val serviceRuleReference: ServiceRuleReference,
    var description: List<String>
) : Parcelable {
    /**
     * Fails with an exception if a required string comes back null or the stored enum name matches
     * no ConditionTypeName constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        ConditionTypeName.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString()!!,
        ServiceRuleReference.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(issue)
            writeString(conditionTypeName.name)
            // Flag 0 means null; flag 1 means a double follows, so 2.5 is written as 1 then 2.5.
            if (thresholdRemainder == null) writeInt(0)
            else { writeInt(1);writeDouble(thresholdRemainder) }
            writeString(severityType)
            if (thresholdValue == null) writeInt(0)
            else { writeInt(1);writeDouble(thresholdValue) }
            writeString(thresholdValueUnit)
            serviceRuleReference.writeToParcel(this, flags)
            writeStringList(description)
        }
    }

    /**
     * The name CREATOR is what the Android framework looks up to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<IssueReminderDetails> {
        override fun createFromParcel(parcel: Parcel): IssueReminderDetails = IssueReminderDetails(parcel)
        override fun newArray(size: Int): Array<IssueReminderDetails?> = arrayOfNulls(size)
    }
}
