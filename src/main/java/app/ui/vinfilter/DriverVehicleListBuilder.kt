/*
 * Builds the lazy vehicle list for the VIN filter from the current search state. Empty search text
 * gives a single search-help item, non-empty text with no matches gives a single no-match card,
 * and anything else gives one row per matched vehicle. The click reference, the keyboard
 * controller and both mutable dialog states pass straight through to each row.
 */
package app.ui.vinfilter

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.checklist.ui2.ViewModelActionReference
import app.fleet.compose.CardSlotLambda
import app.lambdas.ListLambda
import app.lambdas.ViewModelFunctionReference
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import navigation.action.MiteNexState

internal class DriverVehicleListBuilder(
    private val state: MiteNexState,
    private val onEmpty: ViewModelActionReference,
    private val flag: Boolean,
    private val noMatchContent: ViewModelActionReference,
    private val keyboardController: SoftwareKeyboardController?,
    private val onVehicleClick: ViewModelFunctionReference,
    private val selectedVinState: MutableState<Boolean?>,
    private val secondState: MutableState<Boolean?>,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        if (state.searchText.isEmpty()) {
            scope.item {
                // The help item receives onEmpty as its callback and flag as its enabled switch.
                LazyItemContent(0, onEmpty, flag)(this)
            }
        } else {
            val length = state.searchText.length
            val matched = state.matchedVehicles
            // Empty text was handled above, so here length is always positive and only the match
            // list decides.
            if (length > 0 && matched.isEmpty()) {
                scope.item {
                    with(CardSlotLambda(1, noMatchContent)) { invoke() }
                }
            } else {
                // With no key, rows are identified by position. The unchecked cast to
                // List<Vehicle> fails only when a row reads a non-Vehicle element. For example,
                // search text with two matches emits two rows, and only the first shows a divider.
                scope.items(
                    count = matched.size,
                    key = null,
                    contentType = ListLambda(matched, 5),
                ) { index ->
                    @Suppress("UNCHECKED_CAST")
                    VehicleListItemContent(
                        index,
                        matched as List<Vehicle>,
                        state,
                        keyboardController,
                        onVehicleClick,
                        selectedVinState,
                        secondState,
                    )
                }
            }
        }
    }
}
