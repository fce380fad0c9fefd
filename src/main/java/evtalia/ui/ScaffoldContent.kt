/*
 * Fills a scaffold body with the message details content, applying the scaffold's inner padding
 * and passing the view model in as a checklist handler and a refresh callback.
 */
package evtalia.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.checklist.ui.ChecklistStateHandler
import com.melbevan.weldevex.feature.message.centre.viewmodel.MessageDetailsViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

internal class ScaffoldContent(
    private val paddingValues: PaddingValues,
    private val viewModel: MessageDetailsViewModel,
    private val uiState: State<*>
) {
    @Composable
    operator fun invoke() {
        // Reading uiState.value here recomposes this whenever the state changes. The unchecked
        // cast assumes it holds a UiState.
        MessageDetailsContent(
            Modifier.padding(paddingValues),
            uiState.value as UiState<*, ErrorState>,
            ChecklistStateHandler(viewModel, 3),
            ViewModelCallbacks(viewModel, 1)
        )
    }
}
