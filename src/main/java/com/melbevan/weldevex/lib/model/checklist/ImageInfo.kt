package com.melbevan.weldevex.lib.model.checklist

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * An image of a reported issue: a local file path until it is uploaded, then the server url with
 * its id. A local image has no id, so imageId keeps its default of -1.
 */
@JsonClass(generateAdapter = true)
data class ImageInfo(
        val url: String,
        val imageId: Int = -1,
        val isDeleted: Boolean = false,
        val isEnabled: Boolean = true
): Parcelable {

    val isLocalImage: Boolean
        get() = imageId == -1

    companion object CREATOR : Parcelable.Creator<ImageInfo> {
        override fun createFromParcel(parcel: Parcel): ImageInfo {
            return ImageInfo(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ImageInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(imageId)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
