/*
 * Wraps a drawable resource id as a parcelable marker icon; writeToParcel stores the id and
 * CREATOR rebuilds an equal icon from it.
 */
package com.melbevan.map.model.v2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class DrawableResFordMarkerIcon(@DrawableRes val value: Int) : FordMarkerIcon {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The id is the only value written, so createFromParcel must read exactly one int back.
    parcel.writeInt(value)
  }

  companion object CREATOR : Parcelable.Creator<DrawableResFordMarkerIcon> {
    override fun createFromParcel(parcel: Parcel): DrawableResFordMarkerIcon {
      return DrawableResFordMarkerIcon(parcel.readInt())
    }

    override fun newArray(size: Int): Array<DrawableResFordMarkerIcon?> {
      return arrayOfNulls(size)
    }
  }
}
