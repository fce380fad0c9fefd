/*
 * Builds the rows of the message details lazy list in one of two layouts chosen by variant, and
 * rows appear on screen in the order they are added. Variant 0 adds header, body header, vehicle
 * card and debug rows. Any other variant adds title, description, an optional list label, a
 * vehicle card in its variant 1 form and a debug row.
 */
package evtalia.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.debugsettings.ui.DebugSectionContent
import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

internal class LazyColumnContent(
    private val state: UiState<*, ErrorState>,
    private val index: Int?,
    private val callback: Function2<*, *, *>,
    private val variant: Int
) : (LazyListScope) -> Unit {
    /**
     * Implementing (LazyListScope) -> Unit lets a LazyColumn take this object directly as its
     * content lambda.
     */
    override fun invoke(scope: LazyListScope) {
        when (variant) {
            0 -> {
                scope.item { MessageTitleHeader(state)() }
                scope.item { MessageBodyHeader(state)() }
                val vehicleList = (state.data as MessageDetailsUiState).vehicleList
                scope.item { VehicleListItem(vehicleList, state, index, callback)() }
                scope.item { DebugSectionContent(state, 2)() }
            }

            else -> {
                scope.item { TitleItem(state)() }
                scope.item { DescriptionItem(state)() }
                // These casts run while the list is built, not when a row composes, so wrong data
                // fails the whole list. With the label flag false this layout has four rows
                // instead of five.
                if ((state.data as MessageDetailsUiState).shouldDisplayListLabel) {
                    scope.item { ListLabelItem(state)() }
                }
                val vehicleList = (state.data as MessageDetailsUiState).vehicleList
                scope.item { VehicleListItem(vehicleList, state, index, callback, 1)() }
                scope.item { DebugSectionContent(state, 3)() }
            }
        }
    }
}
