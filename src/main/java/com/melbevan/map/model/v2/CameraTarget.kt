/*
 * Holds a camera position, coordinates plus zoom level, that defaults to Coordinates.EMPTY at zoom
 * 11.0 and can be sent through a Parcel. writeToParcel writes coordinates then zoom, and CREATOR
 * reads them back in that same order, so the two must change together.
 */
package com.melbevan.map.model.v2

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.map.model.Coordinates

data class CameraTarget(
    val coordinates: Coordinates = Coordinates.EMPTY,
    val zoomLevel: Double = 11.0
) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CameraTarget> = object : Parcelable.Creator<CameraTarget> {
            override fun createFromParcel(parcel: Parcel): CameraTarget {
                // Kotlin evaluates arguments left to right, so the coordinates are read before the
                // double, matching the write order.
                return CameraTarget(parcel.readParcelable(CameraTarget::class.java.classLoader)!!, parcel.readDouble())
            }

            override fun newArray(size: Int): Array<CameraTarget?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This field order sets the parcel layout that createFromParcel depends on.
        parcel.writeParcelable(coordinates, flags)
        parcel.writeDouble(zoomLevel)
    }
}
