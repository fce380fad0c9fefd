/*
 * Bundles the selected marker state and camera target into a Parcelable so map state can be saved
 * and rebuilt; writeToParcel writes the two fields in order and CREATOR reads them back in that
 * same order.
 */
package app.map3

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.SelectedMapMarkerState

data class AdapterData(
    val selectedMapMarkerState: SelectedMapMarkerState,
    val cameraTarget: CameraTarget
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(selectedMapMarkerState, flags)
        writeParcelable(cameraTarget, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdapterData> = object : Parcelable.Creator<AdapterData> {
            // Reads must mirror the write order, and a null from either read throws through the
            // non-null assertion.
            override fun createFromParcel(source: Parcel) = AdapterData(
                source.readParcelable<SelectedMapMarkerState>(SelectedMapMarkerState::class.java.classLoader)!!,
                source.readParcelable<CameraTarget>(CameraTarget::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<AdapterData>(size)
        }
    }
}
