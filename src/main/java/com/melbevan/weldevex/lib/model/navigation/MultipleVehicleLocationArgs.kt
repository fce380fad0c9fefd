/*
 * Wraps a single vehicle id as a Parcelable that writes, and reads back, only that one string.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable

data class MultipleVehicleLocationArgs(val vehicleId: String) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(vehicleId)
    }
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<MultipleVehicleLocationArgs> {
    /**
     * The !! throws if the parcel holds a null string at this position.
     */
    override fun createFromParcel(parcel: Parcel) = MultipleVehicleLocationArgs(parcel.readString()!!)
    override fun newArray(size: Int): Array<MultipleVehicleLocationArgs?> = arrayOfNulls(size)
  }
}
