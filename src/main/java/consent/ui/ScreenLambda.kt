/*
 * Stores the arguments of one of eight screen composables in untyped slots and re-runs that screen
 * when Compose calls it with a composer. Each typed constructor fixes screenType and takes its
 * parameters in the same order as the chosen composable's arguments in Content. The general
 * constructor takes screenType from the caller. invoke derives change flags from the stored ones
 * and runs Content, which casts the slots back by screenType, so what a constructor stores must
 * match that branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package consent.ui

import app.lambdas.ViewModelActionFunction
import app.lambdas.ViewModelFunctionReference
import app.feature.lambdas.ViewModelMethodReference
import app.issues.compose.IssuesActionLambda
import app.issues.compose.ViewModelFunctionReference as ScreenAction
import app.issues.compose.issuesList
import app.mapping.ResponseMappingLambda
import app.termsconditions.ui.TermsConditionsContent
import app.ui.vinfilter.VehicleSearchScreen
import app.units.ui.UnitsLogoutAction
import app.units.ui.UnitsScreenContent
import app.vehicledetails.VehicleDetailsHeaderUiData
import animationutil.RemoteButton
import charging.ui.ChargersPager
import navigation.action.VehicleSearchUiState
import vehicle.details.compose.DriverScaffold
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.feature.checklist.base.viewmodel.model.IssueSummary
import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargersUiState
import com.melbevan.weldevex.feature.vehicle.details.model.uiState.VehicleDetailsUiState
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteButtonUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.PressureUnit
import java.time.Month
import kotlin.jvm.internal.Lambda

// Recomposition callback that re-invokes one of several screen composables, chosen by screenType
class ScreenLambda : Function2<Composer, Int, Unit> {
    /**
     * These slots have no fixed meaning. A slot's type is whatever the constructor for the current
     * screenType put there, and Content reads it back with matching casts.
     */
    private val state: Any?
    private val modifier: Any?
    private val callback1: Any?
    private val callback2: Any?
    private val callback3: () -> Unit
    /**
     * This slot holds data in two cases: the issues map for type 5 and the header data for type 6.
     */
    private val callback4: Any?
    private val changedFlags: Int
    /**
     * Chooses the branch in Content. The typed constructors set 0, 1, 2, 3, 5 or 6. Type 4, and
     * any value reaching the units branch, come only from the general constructor.
     */
    private val screenType: Int

    constructor(
        modifier: Modifier,
        state: VehicleSearchUiState,
        callback3: () -> Unit,
        callback1: Function1<Any?, Unit>,
        callback4: () -> Unit,
        callback2: Function1<Any?, Unit>,
        changedFlags: Int
    ) {
        screenType = 3
        this.modifier = modifier
        this.state = state
        this.callback3 = callback3
        this.callback1 = callback1
        this.callback4 = callback4
        this.callback2 = callback2
        this.changedFlags = changedFlags
    }

    constructor(
        modifier: Modifier,
        state: String,
        callback4: Map<*, *>,
        callback3: IssuesActionLambda,
        callback1: ViewModelMethodReference,
        callback2: ViewModelMethodReference,
        changedFlags: Int
    ) {
        screenType = 5
        this.modifier = modifier
        this.state = state
        this.callback4 = callback4
        this.callback3 = callback3
        this.callback1 = callback1
        this.callback2 = callback2
        this.changedFlags = changedFlags
    }

    /**
     * For RemoteButton, the modifier slot carries an InfiniteTransition and callback1 an
     * Animatable rather than a Modifier and a callback.
     */
    constructor(
        state: RemoteButtonUiState,
        callback3: () -> Unit,
        callback4: () -> Unit,
        callback2: () -> Unit,
        callback1: Animatable<Float, AnimationVector1D>,
        modifier: InfiniteTransition,
        changedFlags: Int
    ) {
        screenType = 2
        this.state = state
        this.callback3 = callback3
        this.callback4 = callback4
        this.callback2 = callback2
        this.callback1 = callback1
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    constructor(
        state: UiState<*, ErrorState>,
        callback1: ViewModelFunctionReference,
        callback3: ViewModelActionFunction,
        modifier: Modifier,
        callback4: ViewModelActionFunction,
        callback2: ViewModelActionFunction,
        changedFlags: Int
    ) {
        screenType = 0
        this.state = state
        this.callback1 = callback1
        this.callback3 = callback3
        this.modifier = modifier
        this.callback4 = callback4
        this.callback2 = callback2
        this.changedFlags = changedFlags
    }

    constructor(
        state: UiState<*, ErrorState>,
        modifier: Modifier,
        callback3: ViewModelActionFunction,
        callback4: ViewModelActionFunction,
        callback2: ViewModelActionFunction,
        callback1: () -> Unit,
        changedFlags: Int
    ) {
        screenType = 1
        this.state = state
        this.modifier = modifier
        this.callback3 = callback3
        this.callback4 = callback4
        this.callback2 = callback2
        this.callback1 = callback1
        this.changedFlags = changedFlags
    }

    /**
     * For DriverScaffold, callback2 holds a second UiState, read as vehicle details, while state
     * is read as header data. The modifier slot carries a SnackbarHostState.
     */
    constructor(
        callback4: VehicleDetailsHeaderUiData,
        callback3: ScreenAction,
        state: UiState<*, ErrorState>,
        callback2: UiState<*, ErrorState>,
        callback1: ViewModelMethodReference,
        modifier: SnackbarHostState,
        changedFlags: Int
    ) {
        screenType = 6
        this.callback4 = callback4
        this.callback3 = callback3
        this.state = state
        this.callback2 = callback2
        this.callback1 = callback1
        this.modifier = modifier
        this.changedFlags = changedFlags
    }

    /**
     * Lets callers pick any screenType. This is the only way to reach ChargersPager (4) or the
     * units screen (any value other than 0–6). For the units screen, callback4 must be a
     * UnitsLogoutAction; for type 4 it is used as () -> Unit.
     */
    constructor(
        state: Any?,
        modifier: Modifier,
        callback1: Any?,
        callback2: Any?,
        callback3: Any?,
        callback4: Lambda<*>,
        changedFlags: Int,
        screenType: Int
    ) {
        this.screenType = screenType
        this.state = state
        this.modifier = modifier
        this.callback1 = callback1
        this.callback2 = callback2
        // Because the cast happens here, a callback3 that is not a Function0 throws
        // ClassCastException at construction, not during composition.
        this.callback3 = callback3 as () -> Unit
        this.callback4 = callback4
        this.changedFlags = changedFlags
    }

    /**
     * The incoming p1 is ignored, and flags come only from the stored changedFlags. For example,
     * stored flags of 0b110 become 0b111 before updateChangedFlags, which sets bit 0, the force
     * bit in Compose change flags, so Content re-runs instead of skipping.
     */
    override fun invoke(composer: Composer, p1: Int) {
        val flags = updateChangedFlags(changedFlags or 1)
        // Content is wrapped in a composable lambda and called in its (Composer, Int) form, so the
        // composer passed to invoke drives the re-run.
        val body: @Composable () -> Unit = { Content() }
        (body as (Composer, Int) -> Unit).invoke(composer, flags)
    }

    /**
     * If a slot holds an object of a different class than its branch casts to, a
     * ClassCastException is thrown when Content composes.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        when (screenType) {
            // Type 0 gets the same six arguments that ConsentContentLambda passes. callback1 is
            // read as a (Boolean) -> Unit taking the toggle value.
            0 -> ConsentStateContent(
                state as UiState<*, ErrorState>,
                callback1 as (Boolean) -> Unit,
                callback3 as ViewModelActionFunction,
                modifier as Modifier,
                callback4 as ViewModelActionFunction,
                callback2 as ViewModelActionFunction
            )
            1 -> TermsConditionsContent(
                state as UiState<*, ErrorState>,
                modifier as Modifier,
                callback3 as ViewModelActionFunction,
                callback4 as ViewModelActionFunction,
                callback2 as ViewModelActionFunction,
                callback1 as () -> Unit
            )
            // No cast is needed here because callback3 is already typed as () -> Unit.
            2 -> RemoteButton(
                state as RemoteButtonUiState,
                callback3,
                callback4 as () -> Unit,
                callback2 as () -> Unit,
                callback1 as Animatable<Float, AnimationVector1D>,
                modifier as InfiniteTransition
            )
            3 -> VehicleSearchScreen(
                modifier as Modifier,
                state as VehicleSearchUiState,
                callback3,
                callback1 as Function1<Any?, Unit>,
                callback4 as () -> Unit,
                callback2 as Function1<Any?, Unit>
            )
            // This branch can only be reached through the general constructor. callback1 must be a
            // ResponseMappingLambda, and callback2 takes a Month and an Int.
            4 -> ChargersPager(
                state as FleetChargersUiState,
                modifier as Modifier,
                callback1 as ResponseMappingLambda,
                callback2 as (Month, Int) -> Unit,
                callback3,
                callback4 as () -> Unit
            )
            // In the issues list, state is a String. callback4 maps String keys to lists of
            // IssueSummary, and callback1 and callback2 each receive one IssueSummary.
            5 -> issuesList(
                modifier as Modifier,
                state as String,
                callback4 as Map<String, List<IssueSummary>>,
                callback3 as IssuesActionLambda,
                callback1 as (IssueSummary) -> Unit,
                callback2 as (IssueSummary) -> Unit
            )
            // The two UiState slots are cast to different payload types: header data from state
            // and vehicle details from callback2.
            6 -> DriverScaffold(
                callback4 as VehicleDetailsHeaderUiData,
                callback3 as ScreenAction,
                state as UiState<VehicleDetailsHeaderUiData, ErrorState>,
                callback2 as UiState<VehicleDetailsUiState, ErrorState>,
                callback1 as ViewModelMethodReference,
                modifier as SnackbarHostState
            )
            // The error callbacks of the units screen take the error; both actions here ignore
            // it.
            else -> UnitsScreenContent(
                state as UiState<*, ErrorState>,
                modifier as Modifier,
                callback1 as (PressureUnit) -> Unit,
                callback2 as (DistanceUnit) -> Unit,
                { _: ErrorState -> callback3() },
                { _: ErrorState -> (callback4 as UnitsLogoutAction)() }
            )
        }
    }
}
