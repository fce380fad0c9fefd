/*
 * Wraps the screen's content call in an object usable wherever a composable lambda is expected,
 * holding the padding, a state holder and the view model. Each invoke reads the current state and
 * hands it to EvtaLiaScreen.Content.
 */
package evtalia.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.melbevan.weldevex.feature.message.centre.model.EvtaLiaUiState
import com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

class ContentPaddingLambda(
	val paddingValues: PaddingValues,
	val uiStateHolder: State<UiState<*, ErrorState>>,
	val viewModel: EvtaLiaViewModel
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		// Reading the value inside invoke makes this composable recompose whenever the holder's
		// state changes.
		val uiState = uiStateHolder.value
		// The padding comes before the fill, so the content fills only the space left inside the
		// padding.
		val modifier = Modifier.padding(paddingValues).fillMaxSize()
		EvtaLiaScreen.Content(
			modifier = modifier,
			state = uiState as UiState<EvtaLiaUiState, ErrorState>,
			viewModel = viewModel
		)
	}
}
