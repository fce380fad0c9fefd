package com.melbevan.weldevex.lib.model.checklist

import android.os.Parcel
import android.os.Parcelable

data class ImageResponse(
        val url: String,
        val id: Int
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ImageResponse> {
        override fun createFromParcel(parcel: Parcel): ImageResponse {
            return ImageResponse(
                    parcel.readString()!!,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ImageResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }
}
