package scannerargs

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.melbevan.weldevex.lib.model.navigation.OriginScreen

/** The navigation arguments of the VIN scanner screen. */
data class ScannerArgs(
    val showUploadProgressDialog: Boolean = false,
    val originScreen: OriginScreen? = null,
    val devicePhotoUriList: List<Uri?> = emptyList()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (showUploadProgressDialog) 1 else 0)
        dest.writeString(originScreen?.name)
        dest.writeTypedList(devicePhotoUriList)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ScannerArgs> {
        override fun createFromParcel(parcel: Parcel): ScannerArgs = ScannerArgs(
            parcel.readInt() != 0,
            parcel.readString()?.let { OriginScreen.valueOf(it) },
            parcel.createTypedArrayList(Uri.CREATOR) ?: emptyList()
        )

        override fun newArray(size: Int): Array<ScannerArgs?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScannerArgs> = Creator()
    }
}
