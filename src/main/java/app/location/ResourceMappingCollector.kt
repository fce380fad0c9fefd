/*
 * Applies one of seven filters or mappers, chosen by variant, to each incoming value and forwards
 * what it produces to the downstream collector. The branches filter resources by status, pull
 * addresses out of resources, turn a size or a set of constraints into a dimension pair, and drop
 * empty camera targets. A value that a branch rejects is not emitted, and a value of the wrong
 * type for the variant fails its cast.
 */
package app.location

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import com.bumptech.glide.d
import com.melbevan.weldevex.lib.model.logbook.Location
import com.melbevan.weldevex.lib.model.logbook.Position
import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.GeoCodeAddress
import com.melbevan.map.model.Resource
import com.melbevan.map.model.v2.CameraTarget
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector
import size.Size as DimensionPair
import ui.layout.PixelDimension
import ui.layout.UndefinedDimension

/**
 * The variant fixes which branch of emit runs for the collector's whole life.
 */
class ResourceMappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val variant: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when(variant) {
             0-> {
                 // Lets every resource through except one that is still loading.
                 if ((value as Resource<*>).status != Resource.Status.LOADING) {
                     downstream.emit(value)
                 }
             }
             1 -> {
                 // Emits null when the resource carries no address, so downstream must accept null
                 // here.
                 val address = (value as Resource<*>).data as GeoCodeAddress?
                 downstream.emit(address?.formattedText)
             }
             2 -> {
                 val size = value as Size
                 // Sizes below half a pixel in either direction produce nothing
                 val result = if (size == Size.Unspecified) {
                     // Unspecified is matched first because its NaN dimensions would fail the
                     // half-pixel test below, and it would be dropped.
                     DimensionPair.unspecified
                 } else if (size.width >= 0.5 && size.height >= 0.5) {
                     // A finite side is rounded to the nearest pixel, so 10.5 becomes 11. An
                     // infinite side becomes undefined.
                     val w: d = if (size.width.isFinite()) PixelDimension(size.width.roundToInt()) else UndefinedDimension.instance
                     val h: d = if (size.height.isFinite()) PixelDimension(size.height.roundToInt()) else UndefinedDimension.instance
                     DimensionPair(w, h)
                 } else {
                     null
                 }
                 if (result != null) downstream.emit(result)
             }
             3 -> {
                 val constraints = value as Constraints
                 // Constraints whose area must be zero emit nothing. Otherwise each bounded axis
                 // gives its maximum and an unbounded axis becomes undefined.
                 val result = if (constraints.isZero) {
                     null
                 } else {
                     val w: d = if (constraints.hasBoundedWidth) PixelDimension(constraints.maxWidth) else UndefinedDimension.instance
                     val h: d = if (constraints.hasBoundedHeight) PixelDimension(constraints.maxHeight) else UndefinedDimension.instance
                     DimensionPair(w, h)
                 }
                 if (result != null) downstream.emit(result)
             }
             4 -> {
                 // Unlike variant 0, only successful resources pass, so every other status is
                 // dropped.
                 if ((value as Resource<*>).status == Resource.Status.SUCCESS) {
                     downstream.emit(value)
                 }
             }
             5 -> {
                 // A missing list becomes an empty list, so downstream always receives a list from
                 // this branch.
                 val addresses = (value as Resource<*>).data as List<GeoCodeAddress>?
                 val result = addresses?.map { addr ->
                     val lat = addr.coordinates?.latitude
                     val lng = addr.coordinates?.longitude
                     // An address that lacks either coordinate is placed at 0.0, 0.0 and is still
                     // emitted.
                     Location(
                         matchingAddress = addr.formattedText.toString(),
                         coordinate = if (lat != null && lng != null) Position(lat, lng) else Position(0.0, 0.0)
                     )
                 } ?: emptyList()
                 downstream.emit(result)
             }
             else -> {
                 val target = value as CameraTarget
                 if (target.coordinates != Coordinates.EMPTY) {
                     downstream.emit(target)
                 }
             }
        }
    }

}
