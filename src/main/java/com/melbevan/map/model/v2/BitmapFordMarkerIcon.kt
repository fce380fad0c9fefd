/*
 * Wraps a Bitmap as a marker icon that can be carried across a Parcel. The bitmap is its only
 * state, written as a nested Parcelable by writeToParcel and read back by CREATOR.
 */
package com.melbevan.map.model.v2

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

data class BitmapFordMarkerIcon(
    val value: Bitmap
) : com.melbevan.map.model.v2.FordMarkerIcon {

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BitmapFordMarkerIcon> = object : Parcelable.Creator<BitmapFordMarkerIcon> {
            override fun createFromParcel(parcel: Parcel): BitmapFordMarkerIcon {
                // The bitmap is read with this class's class loader, and the !! throws
                // NullPointerException if the parcel yields null instead of a bitmap.
                return BitmapFordMarkerIcon(parcel.readParcelable(BitmapFordMarkerIcon::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<BitmapFordMarkerIcon?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing only the bitmap keeps the layout to one Parcelable, which is exactly what
        // createFromParcel reads.
        parcel.writeParcelable(value, flags)
    }
}
