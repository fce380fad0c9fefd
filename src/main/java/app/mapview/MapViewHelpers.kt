/*
 * Helpers that drive a HERE SDK map view from app state: they feed device locations into a
 * location indicator, move or animate the camera to target coordinates and zoom, place the
 * watermark, toggle default gestures and switch map schemes or scenes. The callers own the
 * MutableState holders for the last applied camera target and map style; each helper compares
 * against that state and updates it itself, so repeating a call with an unchanged value does no
 * work. Coordinates.EMPTY marks an unset position and is never sent to the camera.
 */
package app.mapview

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

import app.animation.mapping.CoordinatesMapper
import app.location4.LocationServicesChecker
import app.location4.LocationUpdatesFlow
import app.model3.DarkMapStyle
import app.model3.LightMapStyle
import app.model3.MapStyle
import app.model3.TextCommand

import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.v2.CameraTarget
import com.here.sdk.animation.AnimationListener
import com.here.sdk.animation.AnimationState
import com.here.sdk.core.Anchor2D
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.GeoCoordinatesUpdate
import com.here.sdk.core.Point2D
import com.here.sdk.gestures.GestureType
import com.here.sdk.mapview.LocationIndicator
import com.here.sdk.mapview.MapCameraAnimationFactory
import com.here.sdk.mapview.MapMeasure
import com.here.sdk.mapview.MapScheme
import com.here.sdk.mapview.MapView
import com.here.time.Duration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

/**
 * Suspends for as long as the location flow runs, so callers must launch it in a coroutine they
 * can cancel; it returns at once only when the indicator is switched off.
 */
internal suspend fun updateIndicatorActive(
    active: Boolean,
    locationServicesChecker: LocationServicesChecker,
    locationIndicator: LocationIndicator
) {
    // Inactive or missing location access both hide the indicator and skip collecting updates.
    if (!(active && locationServicesChecker.hasLocationAccess())) {
        locationIndicator.setActive(false)
        return
    }
    // collectLatest cancels work on an older location when a newer one arrives, so only the latest
    // fix is applied.
    callbackFlow(LocationUpdatesFlow(locationServicesChecker, null)).flowOn(Dispatchers.IO).collectLatest { location ->
        locationIndicator.locationIndicatorStyle = LocationIndicator.IndicatorStyle.PEDESTRIAN
        // The accuracy circle is drawn only when the fix reports an accuracy.
        locationIndicator.isAccuracyVisualized = location.hasAccuracy()
        locationIndicator.setActive(true)
        locationIndicator.updateLocation(
            com.here.sdk.core.Location(
                GeoCoordinates(
                    location.latitude,
                    location.longitude,
                    location.altitude
                )
            ).also {
                it.horizontalAccuracyInMeters = location.accuracy.toDouble()
                it.bearingInDegrees = location.bearing.toDouble()
            }
        )
    }
}

/**
 * Jumps the camera with no animation; an EMPTY target leaves the camera unchanged.
 */
internal fun MapView.lookAtTarget(cameraTarget: CameraTarget) {
    if (cameraTarget.coordinates != Coordinates.EMPTY) {
        camera.lookAt(
            CoordinatesMapper.toGeoCoordinates(cameraTarget.coordinates),
            MapMeasure(MapMeasure.Kind.ZOOM_LEVEL, cameraTarget.zoomLevel)
        )
    }
}

internal fun MapView.animateToSettledCamera(
    followMeEnabled: Boolean,
    updatedSettledCameraPosition: CameraTarget,
    currentSettledCameraPositionState: MutableState<CameraTarget>,
    updateHasDevAnimationStarted: (Boolean) -> Unit
) {
    // While follow-me is off, the stored settled target is not updated either, so the first target
    // after re-enabling is still treated as new.
    if (!followMeEnabled) return

    if (updatedSettledCameraPosition.coordinates == Coordinates.EMPTY ||
        currentSettledCameraPositionState.value == updatedSettledCameraPosition
    ) return

    // Recorded before the position check below, so a later call with this same target returns
    // early even if the camera has since been moved.
    currentSettledCameraPositionState.value = updatedSettledCameraPosition

    val state = camera.state
    if (updatedSettledCameraPosition.coordinates == CoordinatesMapper.toCoordinates(state.targetCoordinates) &&
        updatedSettledCameraPosition.zoomLevel == state.zoomLevel
    ) {
        // camera is in the position we want it
        return
    }

    // animate from currentPosition to newPosition
    val newGeoCoordinates = CoordinatesMapper.toGeoCoordinates(updatedSettledCameraPosition.coordinates)

    // fly in an arc when the new position is outside the current viewport, straight otherwise
    val speedMultiplier = camera.boundingBox?.let { boundingBox ->
        if (boundingBox.contains(CoordinatesMapper.toGeoCoordinates(updatedSettledCameraPosition.coordinates))) 0.0 else 1.0
    } ?: 1.0

    // The listener reports true only for the STARTED state and false for every other state it
    // receives, so the flag drops when the animation leaves that state.
    camera.startAnimation(
        MapCameraAnimationFactory.flyTo(
            GeoCoordinatesUpdate(newGeoCoordinates),
            MapMeasure(MapMeasure.Kind.ZOOM_LEVEL, updatedSettledCameraPosition.zoomLevel),
            speedMultiplier, Duration.ofSeconds(1)
        ),
        AnimationListener { animationState ->
            updateHasDevAnimationStarted(animationState == AnimationState.STARTED)
        }
    )
}

internal fun MapView.placeWatermark(density: Density, logoPadding: PaddingValues) {
    val hereWatermarkLocation: Anchor2D
    val hereWatermarkPadding: Point2D
    // Compares the Android layout direction constant with the Compose enum ordinal, which is 1 for
    // Rtl in both.
    if (resources.configuration.layoutDirection == LayoutDirection.Rtl.ordinal) {
        // Bottom-right anchor with negative padding pulls the watermark left and up. Example:
        // width 100 and right padding 16 dp at density 2 give x = -50 - 32 = -82.
        hereWatermarkLocation = Anchor2D(1.0, 1.0)
        hereWatermarkPadding = Point2D(
            -watermarkSize.width / 2.0 - with(density) { logoPadding.calculateRightPadding(LayoutDirection.Rtl).roundToPx() },
            -watermarkSize.height / 2.0 - with(density) { logoPadding.calculateBottomPadding().roundToPx() }
        )
    } else {
        // Bottom-left anchor, so x grows to the right by half the width plus the start padding in
        // pixels.
        hereWatermarkLocation = Anchor2D(0.0, 1.0)
        hereWatermarkPadding = Point2D(
            watermarkSize.width / 2.0 + with(density) { logoPadding.calculateLeftPadding(LayoutDirection.Ltr).roundToPx() },
            -watermarkSize.height / 2.0 - with(density) { logoPadding.calculateBottomPadding().roundToPx() }
        )
    }
    setWatermarkLocation(
        hereWatermarkLocation,
        hereWatermarkPadding
    )
}

/**
 * Touches only these five gestures; the two branches must list the same set to stay symmetric.
 */
internal fun MapView.setGesturesEnabled(isEnabled: Boolean) {
    if (isEnabled) {
        gestures.enableDefaultAction(GestureType.DOUBLE_TAP)
        gestures.enableDefaultAction(GestureType.PAN)
        gestures.enableDefaultAction(GestureType.PINCH_ROTATE)
        gestures.enableDefaultAction(GestureType.TWO_FINGER_PAN)
        gestures.enableDefaultAction(GestureType.TWO_FINGER_TAP)
    } else {
        gestures.disableDefaultAction(GestureType.DOUBLE_TAP)
        gestures.disableDefaultAction(GestureType.PAN)
        gestures.disableDefaultAction(GestureType.PINCH_ROTATE)
        gestures.disableDefaultAction(GestureType.TWO_FINGER_PAN)
        gestures.disableDefaultAction(GestureType.TWO_FINGER_TAP)
    }
}

/**
 * Skips reloading when the style equals the one last applied.
 */
internal fun MapView.applyMapStyle(currentMapStyleState: MutableState<MapStyle?>, updatedMapStyle: MapStyle) {
    if (currentMapStyleState.value != updatedMapStyle) {
        val hereMapScheme = when (updatedMapStyle.mapType) {
            LightMapStyle -> MapScheme.NORMAL_DAY
            DarkMapStyle -> MapScheme.NORMAL_NIGHT
            else -> null
        }
        when (updatedMapStyle.mapType) {
            is TextCommand -> mapScene.loadScene(updatedMapStyle.mapType.sceneUrl) {}
            DarkMapStyle, LightMapStyle -> mapScene.loadScene(
                hereMapScheme ?: error("Required value was null.")
            ) {}
        }
        // Saved after the load call is made, without waiting for the empty completion callback.
        currentMapStyleState.value = updatedMapStyle
    }
}
