package app.driver

import androidx.lifecycle.ViewModel
import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ElectricVehicleData
import com.melbevan.weldevex.lib.model.association.AssociationDriver
import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.v2.FordMapMarker
import app.classification.ClassificationType
import app.map.vehiclelocation.OnQueryChanged
import app.map.vehiclelocation.OnVehicleLocationPinClicked
import app.map.vehiclelocation.VehicleLocationGestureTap
import app.vehiclelocation.state.MapClickEvent as CoordinatesTap
import app.vehiclelocation.state.OnVehicleLocationPinClicked as VehicleLocationPinHit

/**
 * Forwards its argument, or a value built from it, to [callback].
 * [kind] selects the variant.
 */
internal class CallbackAdapter(
    private val kind: Int,
    private val callback: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {
    /** Returns `Unit`, except for [K_VIEW_MODEL], which returns the callback's view model. */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // (AssociationDriver) -> Unit — passes the driver straight through.
        K_OBJECT -> callback(p1 as AssociationDriver).let { }
        // (Long?) -> Unit — guards on non-null then forwards.
        K_LONG_OPT -> (p1 as Long?)?.let(callback).let { }
        // (Any?) -> ViewModel — returns the callback's result.
        K_VIEW_MODEL -> callback(p1) as ViewModel
        // (String) -> Unit — passes the string straight through.
        K_STRING_1 -> callback(p1 as String).let { }
        // (String) -> Unit — second copy, same shape as K_STRING_1.
        K_STRING_2 -> callback(p1 as String).let { }
        // (String) -> Unit — wraps the input before forwarding.
        K_QUERY_CHANGED -> callback(OnQueryChanged(p1 as String)).let { }
        // (Coordinates) -> Unit — forwards the gesture-tap event.
        K_GESTURE_TAP -> {
            // Only the type is checked; a null or non-Coordinates argument throws, and the
            // coordinates are not passed on.
            p1 as Coordinates
            callback(VehicleLocationGestureTap.INSTANCE).let { }
        }
        // (FordMapMarker) -> Unit — wraps the marker then forwards.
        K_MARKER_PIN -> callback(OnVehicleLocationPinClicked(p1 as FordMapMarker, false)).let { }
        // (Boolean) -> Unit — ignores the value and always forwards true.
        K_BOOLEAN_1 -> {
            // A non-Boolean or null argument throws here before anything is forwarded.
            p1 as Boolean
            callback(true).let { }
        }
        // (Boolean) -> Unit — second copy, same shape as K_BOOLEAN_1.
        K_BOOLEAN_2 -> {
            // Behaves exactly like K_BOOLEAN_1.
            p1 as Boolean
            callback(true).let { }
        }
        // (Coordinates) -> Unit — forwards the coordinates-tap event.
        K_LOCATION_HIT -> {
            // Only the type is checked; CoordinatesTap carries none of the tapped coordinates.
            p1 as Coordinates
            callback(CoordinatesTap).let { }
        }
        // (FordMapMarker) -> Unit — wraps the marker then forwards.
        K_PIN_HIT -> callback(VehicleLocationPinHit(p1 as FordMapMarker)).let { }
        // (Float) -> Unit — narrows the number to Int.
        K_INT -> callback((p1 as Number).toFloat().toInt()).let { }
        // (ElectricVehicleData) -> Unit — passes the vehicle straight through.
        K_EV_DATA -> callback(p1 as ElectricVehicleData).let { }
        // (ClassificationType) -> Unit — passes the value straight through.
        else -> callback(p1 as ClassificationType).let { }
    }

    /**
     * Kind values must stay distinct; when picks the first matching branch, so a duplicate would
     * hide a later one. Any value not listed, including negatives, falls to the ClassificationType
     * branch. For K_LONG_OPT a null argument skips the callback and still returns Unit. K_INT goes
     * through Float then truncates toward zero: 2.9 gives 2, -2.9 gives -2, NaN gives 0, and a
     * large Long loses precision.
     */
    companion object {
        /** `(AssociationDriver) -> Unit`. */
        const val K_OBJECT = 0
        /** `(Long?) -> Unit`. */
        const val K_LONG_OPT = 1
        /** `(Any?) -> ViewModel`. */
        const val K_VIEW_MODEL = 2
        /** `(String) -> Unit` — first copy. */
        const val K_STRING_1 = 3
        /** `(String) -> Unit` — second copy. */
        const val K_STRING_2 = 4
        /** `(String) -> Unit` — forwards an [OnQueryChanged]. */
        const val K_QUERY_CHANGED = 5
        /** `(Coordinates) -> Unit` — forwards [VehicleLocationGestureTap]. */
        const val K_GESTURE_TAP = 6
        /** `(FordMapMarker) -> Unit` — forwards an [OnVehicleLocationPinClicked]. */
        const val K_MARKER_PIN = 7
        /** `(Boolean) -> Unit` — first copy, forwards true. */
        const val K_BOOLEAN_1 = 8
        /** `(Boolean) -> Unit` — second copy, forwards true. */
        const val K_BOOLEAN_2 = 9
        /** `(Coordinates) -> Unit` — forwards [CoordinatesTap]. */
        const val K_LOCATION_HIT = 10
        /** `(FordMapMarker) -> Unit` — forwards a [VehicleLocationPinHit]. */
        const val K_PIN_HIT = 11
        /** `(Float) -> Unit` — forwards the value as Int. */
        const val K_INT = 12
        /** `(ElectricVehicleData) -> Unit`. */
        const val K_EV_DATA = 13
    }
}
