/*
 * Immutable state for the multiple vehicle location map screen, combining loading and
 * search-layout flags, the location content, card content, banner, error state, camera target,
 * selected marker state and whether clustering is enabled.
 */
package app.map.vehiclelocation

import com.bumptech.glide.d
import com.melbevan.weldevex.feature.vehicle.location.base.model.VehicleLocationCardContent
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.SelectedMapMarkerState
import ui.UiState2

data class MultipleVehicleLocationUiState(
    val isMapLoading: Boolean,
    val showSearchLayout: Boolean,
    val vehicleLocationContent: d,
    val cardContent: VehicleLocationCardContent,
    val bannerType: BannerType,
    val errorState: ErrorState,
    val cameraTarget: CameraTarget,
    val selectedMapMarkerState: SelectedMapMarkerState,
    val isClusteringEnabled: Boolean,
) : UiState2
