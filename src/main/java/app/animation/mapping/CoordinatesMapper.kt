package app.animation.mapping

import com.here.sdk.animation.AnimationListener
import com.here.sdk.animation.AnimationState
import com.here.sdk.core.GeoBox
import com.here.sdk.core.GeoCoordinates
import com.here.sdk.core.Point2D
import com.here.sdk.core.Rectangle2D
import com.here.sdk.core.Size2D
import com.here.sdk.mapview.MapCameraAnimationFactory
import com.here.sdk.mapview.MapView
import com.here.time.Duration
import com.melbevan.map.model.AnimationStyle
import com.melbevan.map.model.Coordinates

/**
 * Converts between the app's [Coordinates] and the map's [GeoCoordinates], and frames boxes on a
 * map view.
 */
object CoordinatesMapper {

    @JvmStatic
    fun toCoordinates(geoCoordinates: GeoCoordinates): Coordinates =
        Coordinates(geoCoordinates.latitude, geoCoordinates.longitude)

    @JvmStatic
    fun map(geoCoordinates: GeoCoordinates): Coordinates = toCoordinates(geoCoordinates)

    @JvmStatic
    fun toGeoCoordinates(coordinates: Coordinates): GeoCoordinates =
        GeoCoordinates(coordinates.latitude, coordinates.longitude)

    /**
     * Moves the camera so the box fills the view but for the given shares of its width and height,
     * split evenly between both sides. The listener hears how the move ends.
     */
    @JvmStatic
    fun lookAtGeoBox(
        mapView: MapView,
        geoBox: GeoBox,
        animationStyle: AnimationStyle,
        listener: AnimationListener?,
        horizontalPadding: Double,
        verticalPadding: Double
    ) {
        val width = mapView.width.toDouble()
        val height = mapView.height.toDouble()
        val viewRectangle = Rectangle2D(
            Point2D(width * horizontalPadding / 2.0, height * verticalPadding / 2.0),
            Size2D(width * (1.0 - horizontalPadding), height * (1.0 - verticalPadding))
        )
        when (animationStyle) {
            AnimationStyle.FLY -> mapView.camera.startAnimation(
                MapCameraAnimationFactory.createAnimation(geoBox, viewRectangle, Duration.ofSeconds(1)),
                listener
            )
            AnimationStyle.INSTANT -> {
                mapView.camera.lookAt(geoBox, viewRectangle)
                listener?.onAnimationStateChanged(AnimationState.COMPLETED)
            }
        }
    }
}
