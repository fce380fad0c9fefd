/*
 * Draws the centred "view live map" button row of a lazy list. The button appears only when the
 * message details state enables it, and a click forwards to the dispatch callback the caller
 * supplies.
 */
package evtalia.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.logbook.edit.DispatchLambda
import app.resources.StringResources
import app.resources3.Drawables
import app.ui.components.ButtonArgs
import app.ui.components.ButtonComposables
import com.melbevan.weldevex.feature.message.centre.model.MessageDetailsMapUiState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

/**
 * Holds the screen state and the click callback. The state's data must be a
 * MessageDetailsMapUiState, or the cast in invoke throws.
 */
internal class LiveMapButtonItem(
    private val state: UiState<*, ErrorState>,
    private val onViewLiveMapClick: DispatchLambda,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Padding comes before fillMaxWidth, so when the button is hidden the Box is empty but
        // still 32dp tall from its top padding.
        val rowModifier = Modifier
            .padding(top = 32.dp)
            .fillMaxWidth()
        Box(
            modifier = rowModifier,
            contentAlignment = Alignment.Center
        ) {
            // A null or differently typed data value makes this cast throw during composition.
            val messageDetailsUiState = state.data as MessageDetailsMapUiState
            if (messageDetailsUiState.isLiveMapButtonEnabled) {
                // The wrapping lambda invokes onViewLiveMapClick with no arguments on each click.
                ButtonComposables.SelectableButton(
                    ButtonArgs(
                        text = stringResource(StringResources.view_live_map),
                        onClick = { onViewLiveMapClick() },
                        leadingIcon = Drawables.ic_map_menu_unselected,
                    )
                )
            }
        }
    }

}
