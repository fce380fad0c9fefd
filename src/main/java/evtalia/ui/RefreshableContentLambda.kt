/*
 * Puts the screen content inside a pull-to-refresh container. The container shows its refreshing
 * indicator while the state is a refreshing Loading state, and a pull calls the view model's
 * onRefresh.
 */
package evtalia.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import app.ui.components.PullRefreshBox

import com.melbevan.weldevex.feature.message.centre.viewmodel.EvtaLiaViewModel
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState

class RefreshableContentLambda(
	val paddingValues: PaddingValues,
	val uiStateHolder: State<UiState<*, ErrorState>>,
	val viewModel: EvtaLiaViewModel
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		val uiState = uiStateHolder.value
		// Any state that is not Loading gives false, and so does a Loading state whose
		// isRefreshing is false.
		val isRefreshing = (uiState as? UiState.Loading)?.isRefreshing ?: false
		// The content slot builds and invokes a ContentPaddingLambda that shares the same state
		// holder, so the content and this indicator read the same state.
		PullRefreshBox.Refreshable(
			isRefreshing = isRefreshing,
			onRefresh  = viewModel::onRefresh,
			content  = { ContentPaddingLambda(
				paddingValues = paddingValues,
				uiStateHolder = uiStateHolder,
				viewModel = viewModel
			)() },
		)
	}
}
