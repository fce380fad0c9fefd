package app.map

import android.os.Parcel
import android.os.Parcelable
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.SelectedMapMarkerState

/** The part of a [MapViewState] that is saved with the screen: the selected marker and the camera target. */
data class MapViewSnapshot(
    val selectedMarker: SelectedMapMarkerState,
    val cameraTarget: CameraTarget?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(selectedMarker, flags)
        parcel.writeParcelable(cameraTarget, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapViewSnapshot> = object : Parcelable.Creator<MapViewSnapshot> {
            override fun createFromParcel(parcel: Parcel): MapViewSnapshot {
                val classLoader = MapViewSnapshot::class.java.classLoader
                return MapViewSnapshot(
                    parcel.readParcelable<SelectedMapMarkerState>(classLoader)!!,
                    parcel.readParcelable(classLoader)
                )
            }

            override fun newArray(size: Int): Array<MapViewSnapshot?> = arrayOfNulls(size)
        }
    }
}
