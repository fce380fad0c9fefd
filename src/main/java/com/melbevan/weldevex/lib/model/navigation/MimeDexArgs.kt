/*
 * Passes a vehicle id and an optional MimeDex as a Parcelable, and createFromParcel reads back in
 * the order writeToParcel writes: the id, a presence flag, then the MimeDex fields when the flag
 * is 1.
 */
package com.melbevan.weldevex.lib.model.navigation

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDex

data class MimeDexArgs(
  val vehicleId: String = "",
  val mimeDex: MimeDex?
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    with(dest) {
      writeString(vehicleId)
      // A 0 flag marks a null MimeDex, so nothing follows the id, and the reader skips MimeDex
      // parsing.
      if (mimeDex == null) {
        writeInt(0)
      } else {
        writeInt(1)
        mimeDex.writeToParcel(dest, flags)
      }
    }
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<MimeDexArgs> {
    override fun createFromParcel(parcel: Parcel): MimeDexArgs {
      return MimeDexArgs(parcel.readString()!!,
          parcel.readInt().takeIf { it != 0 }?.let { MimeDex.CREATOR.createFromParcel(parcel) })
    }

    override fun newArray(size: Int): Array<MimeDexArgs?> {
      return arrayOfNulls(size)
    }
  }
}
