/*
 * Lists user roles and parcels each one as its constant name, which CREATOR turns back into the
 * constant.
 */
package com.melbevan.weldevex.lib.model.user

import android.os.Parcel
import android.os.Parcelable

enum class UserRole : Parcelable {
    DRIVER,
    FLEET_MANAGER,
    UNKNOWN;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRole> = object : Parcelable.Creator<UserRole> {
            // valueOf throws on a name with no matching constant, so renaming a constant breaks
            // unparcelling.
            override fun createFromParcel(parcel: Parcel): UserRole = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<UserRole?> = arrayOfNulls(size)
        }
    }
}
