/*
 * Composes the message details screen body from a State holding the ui state and from the view
 * model. It wires the live map click to a DispatchLambda and the refresh to a ViewModelAction of
 * kind 1, which calls refreshScreen.
 */
package evtalia.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.logbook.edit.DispatchLambda
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsMapViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

internal class MessageDetailsMapContent(
    private val paddingValues: PaddingValues,
    private val uiState: State<UiState<*, ErrorState>>,
    private val viewModel: MessageDetailsMapViewModel,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The caller's padding values become the content modifier, so the body stays inside the
        // insets it was given.
        val modifier = Modifier.padding(paddingValues)

        // Reading uiState.value here subscribes this composition to the State, so each new ui
        // state recomposes it and rebuilds both callback objects.
        MessageDetailsContent.StateContent(
            modifier = modifier,
            uiState = uiState.value,
            onClickLiveMap = DispatchLambda(19, viewModel, uiState),
            onRefreshClick = ViewModelAction(
                kind = 1,
                viewModel = viewModel
            ),
        )
    }
}
