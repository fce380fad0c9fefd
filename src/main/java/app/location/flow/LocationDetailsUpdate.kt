/*
 * A state reducer that applies loaded location details: camera target and selected marker come
 * from shared holders, the content is set to fallbackImage, and a banner is chosen. It starts from
 * the view model's currentState rather than its argument.
 */
package app.location.flow

import app.map.vehiclelocation.ApiErrorBanner
import app.map.vehiclelocation.BannerType
import app.map.vehiclelocation.EmptyLocationState
import app.map.vehiclelocation.FailedSegmentBanner
import app.map.vehiclelocation.MultipleVehicleLocationUiState
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationDetails
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.SelectedMapMarkerState
import com.bumptech.glide.c_2
import com.bumptech.glide.d
import kotlin.jvm.internal.Ref

class LocationDetailsUpdate(
    val viewModel: MultipleVehicleLocationViewModel,
    val cameraRef: Ref.ObjectRef<CameraTarget>,
    val markerRef: Ref.ObjectRef<SelectedMapMarkerState>,
    val errorRef: Ref.ObjectRef<BannerType?>,
    val details: LocationDetails,
    val fallbackImage: d,
) : (MultipleVehicleLocationUiState) -> MultipleVehicleLocationUiState {
    override fun invoke(state: MultipleVehicleLocationUiState): MultipleVehicleLocationUiState {
        val current = viewModel.currentState
        // The holders are read when the reducer runs, not when it is built, so values stored in
        // them after construction are used.
        val camera = cameraRef.element
        val marker = markerRef.element
        // A banner already in errorRef wins; otherwise any entry with no location and GDPR type
        // ALL_DATA_ON gives ApiErrorBanner before failed segments are checked. Example: entries
        // [located, unlocated with ALL_DATA_ON] plus non-null failedSegments still yield
        // ApiErrorBanner; with every entry located, non-null failedSegments yield
        // FailedSegmentBanner and null yields EmptyLocationState.
        val banner = errorRef.element ?: run {
            val locationInfo = details.locationInfoList
            if (locationInfo.any { it.location == null && it.gdprType == GdprType.ALL_DATA_ON }) {
                c_2.q(viewModel.analytics, "location error banner viewed")
                ApiErrorBanner()
            } else {
                details.failedSegments?.let {
                    c_2.q(viewModel.analytics, "location segment error banner viewed")
                    FailedSegmentBanner(it)
                } ?: EmptyLocationState
            }
        }

        return current.copy(
            vehicleLocationContent = fallbackImage,
            bannerType = banner,
            cameraTarget = camera,
            selectedMapMarkerState = marker,
        )
    }
}
