/*
 * Stores the arguments for one of two composables and, when invoked with a Composer, calls that
 * composable again with them. The public constructors fix mode to 0 or 1 and put either a State or
 * a Modifier into modifierOrState. invoke then casts every argument back to the type that mode's
 * composable takes. Both branches pass the captured changedFlags, with bit 0 set, through
 * updateChangedFlags, and the local compose helper runs the composable body against the supplied
 * composer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package vehicle.details.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.feature.lambdas.ViewModelMethodReference
import app.issues.compose.ViewModelFunctionReference
import com.melbevan.weldevex.feature.vehicle.details.model.uiState.VehicleDetailsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import mitenex.ui.ManagerBrowseVehiclesContent

/**
 * Private so that mode always matches what modifierOrState holds: mode 0 gets a State and mode 1 a
 * Modifier, which the casts in invoke depend on.
 */
class ScreenContentLambda private constructor(
    private val mode: Int,
    private val uiState: UiState<*, ErrorState>,
    private val modifierOrState: Any,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val onSelect: (Any?) -> Any?,
    private val onThirdAction: () -> Unit,
    private val onFourthAction: () -> Unit,
    private val onFifthAction: () -> Unit,
    private val onSixthAction: () -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {

    // Restarts the browse content (mode 1).
    constructor(
        modifier: Modifier,
        uiState: UiState<*, ErrorState>,
        onFirstAction: () -> Unit,
        onSecondAction: () -> Unit,
        onSelect: (Any?) -> Any?,
        onThirdAction: () -> Unit,
        onFourthAction: () -> Unit,
        onFifthAction: () -> Unit,
        onSixthAction: () -> Unit,
        changedFlags: Int,
    ) : this(
        1,
        uiState,
        modifier,
        onFirstAction,
        onSecondAction,
        onSelect,
        onThirdAction,
        onFourthAction,
        onFifthAction,
        onSixthAction,
        changedFlags,
    )

    // Restarts the vehicle details screen (mode 0).
    constructor(
        uiState: UiState<*, ErrorState>,
        state: State<*>,
        onSelect: ViewModelMethodReference,
        onFirstAction: ViewModelFunctionReference,
        onSecondAction: ViewModelFunctionReference,
        onThirdAction: ViewModelFunctionReference,
        onFourthAction: ViewModelFunctionReference,
        onFifthAction: ViewModelFunctionReference,
        onSixthAction: ViewModelFunctionReference,
        changedFlags: Int,
    ) : this(
        0,
        uiState,
        state,
        onFirstAction,
        onSecondAction,
        onSelect,
        onThirdAction,
        onFourthAction,
        onFifthAction,
        onSixthAction,
        changedFlags,
    )

    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        when (mode) {
            // For example, captured flags of 6 become 7 after the OR. That value, after
            // updateChangedFlags, is what the body receives instead of the Int passed to invoke.
            0 -> compose(composer, updateChangedFlags(changedFlags or 1)) {
                // The generic casts on uiState and the State are unchecked at run time. The
                // ViewModelMethodReference and ViewModelFunctionReference casts are checked and
                // hold, because only the mode-0 constructor stores those types.
                VehicleDetailsScreen(
                    uiState as UiState<VehicleDetailsUiState, ErrorState>,
                    modifierOrState as State<Boolean>,
                    onSelect as ViewModelMethodReference,
                    onFirstAction as ViewModelFunctionReference,
                    onSecondAction as ViewModelFunctionReference,
                    onThirdAction as ViewModelFunctionReference,
                    onFourthAction as ViewModelFunctionReference,
                    onFifthAction as ViewModelFunctionReference,
                    onSixthAction as ViewModelFunctionReference,
                )
            }

            else -> compose(composer, updateChangedFlags(changedFlags or 1)) {
                // onSelect is wrapped in a new lambda that forwards its argument, so the browse
                // content receives a function value built here rather than the stored one.
                ManagerBrowseVehiclesContent(
                    modifierOrState as Modifier,
                    uiState,
                    onFirstAction,
                    onSecondAction,
                    { onSelect(it) },
                    onThirdAction,
                    onFourthAction,
                    onFifthAction,
                    onSixthAction,
                )
            }

        }
    }

    // A composable lambda is a (Composer, Int) function at run time, so it is run with the given
    // composer and flags.
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
