/*
 * Bundles several unrelated one-argument callbacks into a single Function1, with the body chosen
 * by the integer kind fixed at construction. The secondary constructors each pick a kind and place
 * their arguments into the four untyped slots receiver, state, target and callback, and invoke
 * casts those slots back according to the same kind. Kinds 0 and 3 add items to a LazyListScope,
 * kinds 1 and 2 launch remote-button animation work in a coroutine scope, and any other kind
 * returns a copy of the view model's current state. If a constructor and its branch disagree on
 * slot order, invoke fails with ClassCastException.
 */
package app.ui.content

import animationutil.AnimationRunLambda
import animationutil.NewRemoteButtonUiData
import animationutil.RemoteButtonAnimationEffect
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import app.map.vehiclelocation.MultipleVehicleLocationUiState
import app.ui.vinfilter.VehicleListItemLambda
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.MultipleVehicleLocationViewModel
import com.melbevan.weldevex.feature.vehicle.location.base.model.VehicleLocationCardContent
import com.melbevan.map.model.v2.CameraTarget
import com.melbevan.map.model.v2.SelectedMapMarkerState
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import navigation.action.VehicleSearchUiState

/**
 * One-argument lambda shared by several call sites; [kind] selects which body runs
 * and what the captured values hold.
 */
class VehicleLocationLambda(
    val kind: Int,
    val receiver: Any?,
    val state: Any?,
    val target: Any?,
    val callback: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Kind 3 puts searchState in receiver, expandedState in state, selectedState in target and
     * onVehicleClick in callback, matching the casts in branch 3.
     */
    constructor(
        searchState: VehicleSearchUiState,
        onVehicleClick: Function1<*, *>,
        expandedState: MutableState<*>,
        selectedState: MutableState<*>
    ) : this(
        3,
        searchState,
        expandedState,
        selectedState,
        onVehicleClick
    )

    /**
     * Kind 1 puts the coroutine scope in receiver and positionState in state, so the parameter
     * order differs from the slot order.
     */
    constructor(
        positionState: MutableState<*>,
        scope: CoroutineScope,
        animatable: Animatable<*, *>,
        buttonData: NewRemoteButtonUiData
    ) : this(
        1,
        scope,
        positionState,
        animatable,
        buttonData
    )

    /**
     * Kind 2 stores primaryAction in callback and secondaryAction in target. For example, (scope,
     * anim, p, s) gives receiver=scope, state=anim, target=s and callback=p, and branch 2 reads p
     * back from callback as the primary action.
     */
    constructor(
        scope: CoroutineScope,
        animatable: Animatable<*, *>,
        primaryAction: Function0<*>,
        secondaryAction: Function0<*>
    ) : this(
        2,
        scope,
        animatable,
        secondaryAction,
        primaryAction
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Each branch casts value and the slots to the types its kind expects; branches 0 to 3
        // return Unit and the else branch returns the copied state.
        return when (kind) {
            0 -> {
                val scope = value as LazyListScope
                // The question and description items are added first, then the vehicle cards, then
                // the add-vehicle item, so the list shows them in that order.
                scope.item { with(VehicleQuestionItem.instance) { invoke() } }
                scope.item { with(VehicleDescriptionItem.instance) { invoke() } }
                val selectedState = target as MutableState<*>
                val vehicles = receiver as List<*>
                val expandedState = state as MutableState<*>
                scope.item(
                    content = { VehicleCardItem(vehicles, vehicles, expandedState, selectedState)(this) }
                )
                val addVehicle = callback as Function0<Unit>
                scope.item { AddVehicleItem(addVehicle)(this) }
                Unit
            }

            1 -> {
                // The new offset is written into the position state before the animation coroutine
                // is launched.
                val offset = value as Offset
                (state as MutableState<Offset>).value = offset
                val animatable = target as Animatable<Float, AnimationVector1D>
                val buttonData = callback as NewRemoteButtonUiData
                val runAnimation = AnimationRunLambda(buttonData, animatable)
                (receiver as CoroutineScope).launch(block = runAnimation as suspend CoroutineScope.() -> Unit)
                Unit
            }

            2 -> {
                // The offset itself is unused; the cast only rejects an argument that is not an
                // Offset.
                value as Offset
                val animatable = state as Animatable<Float, AnimationVector1D>
                val primaryAction = callback as Function0<Unit>
                val secondaryAction = target as Function0<Unit>
                val animationEffect = RemoteButtonAnimationEffect(animatable, primaryAction, secondaryAction)
                (receiver as CoroutineScope).launch(block = animationEffect as suspend CoroutineScope.() -> Unit)
                Unit
            }

            3 -> {
                val scope = value as LazyListScope
                val searchState = receiver as VehicleSearchUiState
                // The vehicle list is read from searchState when invoke runs, and the same
                // searchState is also passed to the list item.
                val vehicles = searchState.vehicles
                val expandedState = state as MutableState<String>
                val selectedState = target as MutableState<String>
                val onVehicleClick = callback as Function1<Vehicle, Unit>
                scope.item {
                    VehicleListItemLambda(vehicles as List<Vehicle>, searchState, onVehicleClick, expandedState, selectedState)(this)
                }
                Unit
            }

            else -> {
                // As in branch 2, the argument is only cast and then ignored.
                value as MultipleVehicleLocationUiState
                // The new state is built from the view model's current state, not from the receiver.
                val currentState = (receiver as MultipleVehicleLocationViewModel).currentState
                val cameraTarget = target as CameraTarget
                // copy keeps every other field of currentState and replaces only the card content,
                // camera target and selected marker with the captured values.
                currentState.copy(
                    cardContent = state as VehicleLocationCardContent,
                    cameraTarget = cameraTarget,
                    selectedMapMarkerState = callback as SelectedMapMarkerState
                )
            }
        }
    }
}
