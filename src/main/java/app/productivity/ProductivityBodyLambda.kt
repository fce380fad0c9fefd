package app.productivity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.checklist.loading.ProductivityUiState
import app.logbook.edit.DispatchLambda
import app.ui.components.Refreshable
import app.ui.content.ScreenComposableLambda
import com.melbevan.weldevex.feature.base.bottomnav.BadgesViewModel
import com.melbevan.weldevex.feature.productivity.viewmodel.ProductivityViewModel
import errorui.ErrorStateComposables.showErrorState

/**
 * Productivity screen body: the vehicle title bar, the pull-to-refresh content with the badge
 * count of [badgesViewModel], and the error state of [state].
 */
@Composable
fun ProductivityBodyLambda(
    state: State<ProductivityUiState>,
    viewModel: ProductivityViewModel,
    badgesViewModel: BadgesViewModel,
) {
    val badge by badgesViewModel.badge.asFlow().collectAsStateWithLifecycle(initialValue = null)
    // A refresh reloads the screen and the badge count together.
    val onRefresh = DispatchLambda(9, viewModel, badgesViewModel) as () -> Unit
    Scaffold(
        topBar = { ScreenComposableLambda(6, state, viewModel)(currentComposer, 0) },
    ) { padding ->
        Refreshable(state.value.isRefreshing, onRefresh) {
            Column(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                ProductivityScreen(state.value, ProductivityActionLambda(viewModel, 5), badge?.count ?: 0)
            }
        }
        showErrorState(
            errorState = state.value.errorState,
            onConnectivityErrorAction = onRefresh,
            onAuthorizationErrorAction = ProductivityActionLambda(viewModel, 6),
            onGenericErrorAction = ProductivityActionLambda(viewModel, 7),
        )
    }
}
