/*
 * Holds a service rule reference that Moshi reads from JSON through a generated adapter and that
 * Android can pass in a Parcel. The Parcel constructor must read the fields in the order
 * writeToParcel writes them: name, id, then the presence int and any value for isDefault.
 */
package com.melbevan.weldevex.lib.model.fleet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceRuleReference(
        val name: String?,
        val id: String?,
        val isDefault: Boolean?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        // Presence flag followed by the value when isDefault is set
        if (isDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefault) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceRuleReference> {
            override fun createFromParcel(parcel: Parcel) = ServiceRuleReference(parcel)
            override fun newArray(size: Int): Array<ServiceRuleReference?> = arrayOfNulls(size)
        }
    }

    /**
     * A presence int of 0 gives null and skips the second read, so ints 1,0 become false and ints
     * 1,1 become true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }
}
